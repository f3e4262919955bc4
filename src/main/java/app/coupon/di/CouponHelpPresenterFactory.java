/*
 * Produces CouponHelpPresenter objects from three Dagger providers. create builds the factory. get
 * fetches one ApiDelegate, one SchedulerProvider and one CompositeDisposable, then forwards them
 * to newInstance, which calls the presenter constructor in that argument order. Unlike the sibling
 * factories, V has no bound.
 */
package app.coupon.di;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;

public final class CouponHelpPresenterFactory<V> implements Provider {
  public final Provider<ApiDelegate> apiProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CouponHelpPresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * A new presenter comes back on every call, built from fresh provider lookups.
   */
  @Override
  public CouponHelpPresenter<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V> CouponHelpPresenterFactory<V> create(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CouponHelpPresenterFactory<>(apiProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Usable without providers when the dependencies already exist.
   */
  public static <V> CouponHelpPresenter<V> newInstance(ApiDelegate api, SchedulerProvider scheduler,
      CompositeDisposable compositeDisposable) {
    return new CouponHelpPresenter<>(api, scheduler, compositeDisposable);
  }
}
