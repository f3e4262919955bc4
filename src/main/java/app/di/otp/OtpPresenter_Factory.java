/*
 * Creates OtpPresenter objects for a view type V bounded by OtpMvpView. get() reads the
 * ApiDelegate, SchedulerProvider and CompositeDisposable providers once each, in that order, and
 * passes them to newInstance, which calls the presenter constructor; create wraps the constructor
 * as a static method.
 */
package app.di.otp;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.common.otp.OtpPresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class OtpPresenter_Factory<V extends OtpMvpView> implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<CompositeDisposable> rxBusProvider;

  public OtpPresenter_Factory(
      Provider<ApiDelegate> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> rxBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public OtpPresenter<V> get() {
    // Every call returns a new presenter, since the providers are asked again and newInstance
    // always uses new.
    return newInstance(dataManagerProvider.get(), schedulersProvider.get(), rxBusProvider.get());
  }

  public static <V extends OtpMvpView> OtpPresenter_Factory<V> create(
      Provider<ApiDelegate> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> rxBusProvider) {
    return new OtpPresenter_Factory<V>(dataManagerProvider, schedulersProvider, rxBusProvider);
  }

  /**
   * For callers that already hold the three values.
   */
  public static <V extends OtpMvpView> OtpPresenter<V> newInstance(
      ApiDelegate dataManager, SchedulerProvider schedulers, CompositeDisposable rxBus) {
    return new OtpPresenter<V>(dataManager, schedulers, rxBus);
  }
}
