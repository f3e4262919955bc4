/*
 * Builds CouponListPresenter objects on demand. create wraps three providers in a factory, get
 * reads one value from each, and newInstance calls the presenter constructor with them in the same
 * order. Every get call returns a fresh presenter.
 */
package app.coupon3;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CouponPresenterFactory<V extends CouponListView> implements Provider<CouponListPresenter<V>> {

  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<CompositeDisposable> analyticsHelper;

  public CouponPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V extends CouponListView> CouponPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    return new CouponPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  /**
   * Static, so a presenter can be built from ready values without a factory; the order
   * dataManager, apiHelper, analyticsHelper has to follow the CouponListPresenter constructor.
   */
  public static <V extends CouponListView> CouponListPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final CompositeDisposable analyticsHelper
  ) {
    return new CouponListPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  @Override
  public CouponListPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
