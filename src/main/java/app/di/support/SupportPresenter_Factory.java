package app.di.support;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Creates PerformancePresenter objects for a view type V bounded by PerformanceView. get()
 * resolves the ApiDelegate, SchedulerProvider and CompositeDisposable providers once each, in that
 * order, and hands them to newInstance, which calls the presenter constructor; create is a static
 * alternative to the constructor.
 */
public final class SupportPresenter_Factory<V extends PerformanceView> implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<CompositeDisposable> rxBusProvider;

  public SupportPresenter_Factory(Provider<ApiDelegate> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<CompositeDisposable> rxBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public PerformancePresenter<V> get() {
    // A new presenter results from every call, as newInstance always uses new.
    return newInstance(dataManagerProvider.get(), schedulersProvider.get(), rxBusProvider.get());
  }

  public static <V extends PerformanceView> SupportPresenter_Factory<V> create(
      Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> rxBusProvider) {
    return new SupportPresenter_Factory<V>(dataManagerProvider, schedulersProvider, rxBusProvider);
  }

  /**
   * Argument order follows the constructor: data manager, schedulers, disposable.
   */
  public static <V extends PerformanceView> PerformancePresenter<V> newInstance(
      ApiDelegate dataManager, SchedulerProvider schedulers, CompositeDisposable rxBus) {
    return new PerformancePresenter<V>(dataManager, schedulers, rxBus);
  }
}
