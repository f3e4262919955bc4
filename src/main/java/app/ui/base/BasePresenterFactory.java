/*
 * Generic factory that builds BasePresenter objects for any view type V bounded by
 * BottomSheetView, using three providers. create captures the providers. get takes one value from
 * each on every call and passes them through newInstance to the BasePresenter constructor, so each
 * call yields a new presenter. The type parameter only shapes the returned presenter's type;
 * nothing else here depends on it.
 */
package app.ui.base;

import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class BasePresenterFactory<V extends BottomSheetView> implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider ;

  public final Provider<SchedulerProvider> networkHelperProvider;

  public final Provider<CompositeDisposable> schedulersProvider;

  public BasePresenterFactory(Provider<ApiDelegate> dataManagerProvider ,
                              Provider<SchedulerProvider> networkHelperProvider,
                              Provider<CompositeDisposable> schedulersProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static <V extends BottomSheetView> BasePresenterFactory<V> create(Provider<ApiDelegate> dataManagerProvider,
      Provider<SchedulerProvider> networkHelperProvider,
      Provider<CompositeDisposable> schedulersProvider) {
    return new BasePresenterFactory<V>(dataManagerProvider, networkHelperProvider, schedulersProvider);
  }

  public static <V extends BottomSheetView> BasePresenter<V> newInstance(ApiDelegate dataManager,
      SchedulerProvider networkHelper, CompositeDisposable schedulers) {
    return new BasePresenter<V>(dataManager, networkHelper, schedulers);
  }

  /**
   * Provider values are taken in constructor order: dataManager, networkHelper, then schedulers.
   */
  @Override
  public BasePresenter<V> get() {
    return newInstance(dataManagerProvider.get(), networkHelperProvider.get(), schedulersProvider.get());
  }
}
