package app.freeresources;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import schedulers.SchedulerProvider;
import disposables.DisposableSet;

public final class FolderDetailPresenterFactory<V extends FreeResourcesView> implements Provider<FreeResourcesPresenter<V>> {

  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<DisposableSet> analyticsHelper;

  public FolderDetailPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<DisposableSet> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V extends FreeResourcesView> FolderDetailPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<DisposableSet> analyticsHelper
  ) {
    return new FolderDetailPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V extends FreeResourcesView> FreeResourcesPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final DisposableSet analyticsHelper
  ) {
    return new FreeResourcesPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  @Override
  public FreeResourcesPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
