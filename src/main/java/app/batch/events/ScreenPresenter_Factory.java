/*
 * Builds ClassEventsPresenter objects from three providers held in final fields. get() pulls an
 * ApiDelegate, a SchedulerProvider and a CompositeDisposable, in that order, and passes them to
 * newInstance, which calls the presenter constructor; create is a static alternative to the
 * constructor.
 */
package app.batch.events;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ScreenPresenter_Factory<V extends ClassEventsView> implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<CompositeDisposable> rxBusProvider;

  public ScreenPresenter_Factory(Provider<ApiDelegate> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<CompositeDisposable> rxBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public ClassEventsPresenter<V> get() {
    // Each call asks all three providers again, and newInstance always uses new, so every get()
    // returns a distinct presenter.
    return newInstance(dataManagerProvider.get(), schedulersProvider.get(), rxBusProvider.get());
  }

  public static <V extends ClassEventsView> ScreenPresenter_Factory<V> create(
      Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> rxBusProvider) {
    return new ScreenPresenter_Factory<V>(dataManagerProvider, schedulersProvider, rxBusProvider);
  }

  /**
   * Arguments reach the constructor in the order data manager, schedulers, disposable.
   */
  public static <V extends ClassEventsView> ClassEventsPresenter<V> newInstance(
      ApiDelegate dataManager, SchedulerProvider schedulers, CompositeDisposable rxBus) {
    return new ClassEventsPresenter<V>(dataManager, schedulers, rxBus);
  }
}
