/*
 * Produces ChatsPresenter objects for a view type V bounded by HomeworkViewModel. The constructor
 * stores three Providers, for ApiDelegate, SchedulerProvider and CompositeDisposable. get() reads
 * one value from each and passes them to newInstance, which calls the ChatsPresenter constructor
 * in that order. create() is a static form of the constructor that leaves V to the caller.
 */
package chatslist;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.tutor.home.chatslist.ChatsPresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ChatsViewPresenterFactory<V extends HomeworkViewModel> implements Provider<ChatsPresenter<V>> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public ChatsViewPresenterFactory(Provider<ApiDelegate> dataProvider,
      Provider<SchedulerProvider> networkProvider, Provider<CompositeDisposable> analyticsProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends HomeworkViewModel> ChatsViewPresenterFactory<V> create(
      Provider<ApiDelegate> dataProvider, Provider<SchedulerProvider> networkProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    return new ChatsViewPresenterFactory<V>(dataProvider, networkProvider, analyticsProvider);
  }

  /**
   * Use this directly when the three dependencies already exist; each call returns a new
   * ChatsPresenter.
   */
  public static <V extends HomeworkViewModel> ChatsPresenter<V> newInstance(ApiDelegate data,
      SchedulerProvider networkSchedulers, CompositeDisposable analyticsDisposable) {
    return new ChatsPresenter<V>(data, networkSchedulers, analyticsDisposable);
  }

  @Override
  public ChatsPresenter<V> get() {
    return newInstance(dataProvider.get(), networkProvider.get(), analyticsProvider.get());
  }
}
