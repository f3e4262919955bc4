/*
 * Creates MultiItemSelectPresenter objects for a view type V bounded by MultiItemSelectView. The
 * three providers live in public final fields; get() resolves the data manager, schedulers and
 * disposable providers in that order and hands them to newInstance, while create is a static
 * alternative to the constructor.
 */
package app.di.multiselect;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class MultiItemSelectPresenter_Factory<V extends MultiItemSelectView> implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<CompositeDisposable> rxBusProvider;

  public MultiItemSelectPresenter_Factory(Provider<ApiDelegate> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<CompositeDisposable> rxBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public MultiItemSelectPresenter<V> get() {
    // Each call produces a separate presenter because newInstance always constructs one with new.
    return newInstance(dataManagerProvider.get(), schedulersProvider.get(), rxBusProvider.get());
  }

  public static <V extends MultiItemSelectView> MultiItemSelectPresenter_Factory<V> create(
      Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> rxBusProvider) {
    return new MultiItemSelectPresenter_Factory<V>(dataManagerProvider, schedulersProvider, rxBusProvider);
  }

  /**
   * Argument order matches the presenter constructor: data manager, schedulers, disposable.
   */
  public static <V extends MultiItemSelectView> MultiItemSelectPresenter<V> newInstance(
      ApiDelegate dataManager, SchedulerProvider schedulers, CompositeDisposable rxBus) {
    return new MultiItemSelectPresenter<V>(dataManager, schedulers, rxBus);
  }
}
