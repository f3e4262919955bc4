/*
 * Creates SelectChapterPresenter objects for a view type V bounded by SelectChapterMvpView. The
 * three providers are stored in public final fields; get() reads the data manager, schedulers and
 * disposable providers once each, in that order, and forwards them to newInstance.
 */
package app.di.chapter;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class SelectChapterPresenter_Factory<V extends SelectChapterMvpView> implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<CompositeDisposable> rxBusProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public SelectChapterPresenter_Factory(Provider<ApiDelegate> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<CompositeDisposable> rxBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public SelectChapterPresenter<V> get() {
    // A new presenter comes back on every call because newInstance always constructs one with new.
    return newInstance(dataManagerProvider.get(), schedulersProvider.get(), rxBusProvider.get());
  }

  /**
   * Same as the constructor, with V inferred at the call site.
   */
  public static <V extends SelectChapterMvpView> SelectChapterPresenter_Factory<V> create(
      Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> rxBusProvider) {
    return new SelectChapterPresenter_Factory<V>(dataManagerProvider, schedulersProvider, rxBusProvider);
  }

  public static <V extends SelectChapterMvpView> SelectChapterPresenter<V> newInstance(
      ApiDelegate dataManager, SchedulerProvider schedulers, CompositeDisposable rxBus) {
    return new SelectChapterPresenter<V>(dataManager, schedulers, rxBus);
  }
}
