/*
 * Produces PaidPresenter objects for a view type V bounded by ParticipantsView. The constructor
 * stores three Providers, for ApiDelegate, SchedulerProvider and CompositeDisposable. get() reads
 * one value from each and hands them to newInstance, which calls the PaidPresenter constructor in
 * that order. create() is a static form of the constructor and leaves V to the caller.
 */
package paid;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class PaidPresenterFactory<V extends ParticipantsView> implements Provider<PaidPresenter<V>> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public PaidPresenterFactory(Provider<ApiDelegate> dataProvider,
      Provider<SchedulerProvider> networkProvider, Provider<CompositeDisposable> analyticsProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends ParticipantsView> PaidPresenterFactory<V> create(
      Provider<ApiDelegate> dataProvider, Provider<SchedulerProvider> networkProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    return new PaidPresenterFactory<V>(dataProvider, networkProvider, analyticsProvider);
  }

  /**
   * Use this when the dependencies already exist; SchedulerProvider precedes CompositeDisposable,
   * as in the PaidPresenter constructor.
   */
  public static <V extends ParticipantsView> PaidPresenter<V> newInstance(ApiDelegate data,
      SchedulerProvider networkSchedulers, CompositeDisposable analyticsDisposable) {
    return new PaidPresenter<V>(data, networkSchedulers, analyticsDisposable);
  }

  @Override
  public PaidPresenter<V> get() {
    return newInstance(dataProvider.get(), networkProvider.get(), analyticsProvider.get());
  }
}
