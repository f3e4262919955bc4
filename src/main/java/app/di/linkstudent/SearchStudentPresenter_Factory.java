/*
 * Creates SearchStudentPresenter objects for a view type V bounded by SearchStudentMvpView. get()
 * reads the ApiDelegate, SchedulerProvider and CompositeDisposable providers once each, in that
 * order, and passes the values to newInstance, which invokes the presenter constructor.
 */
package app.di.linkstudent;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.parent.linkstudent.SearchStudentPresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class SearchStudentPresenter_Factory<V extends SearchStudentMvpView> implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<CompositeDisposable> rxBusProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public SearchStudentPresenter_Factory(Provider<ApiDelegate> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<CompositeDisposable> rxBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public SearchStudentPresenter<V> get() {
    // Every call resolves all three providers again and returns a new presenter, because
    // newInstance always uses new.
    return newInstance(dataManagerProvider.get(), schedulersProvider.get(), rxBusProvider.get());
  }

  public static <V extends SearchStudentMvpView> SearchStudentPresenter_Factory<V> create(
      Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> rxBusProvider) {
    return new SearchStudentPresenter_Factory<V>(dataManagerProvider, schedulersProvider, rxBusProvider);
  }

  /**
   * Takes values already resolved, in the order data manager, schedulers, disposable, for callers
   * that bypass the providers.
   */
  public static <V extends SearchStudentMvpView> SearchStudentPresenter<V> newInstance(
      ApiDelegate dataManager, SchedulerProvider schedulers, CompositeDisposable rxBus) {
    return new SearchStudentPresenter<V>(dataManager, schedulers, rxBus);
  }
}
