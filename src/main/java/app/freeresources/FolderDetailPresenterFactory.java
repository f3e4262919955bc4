/*
 * Produces FreeResourcesPresenter instances whose view type is bounded by FreeResourcesView.
 * create stores three providers, and get pulls one dependency from each and builds the presenter
 * through newInstance. Each get returns a new presenter object.
 */
package app.freeresources;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class FolderDetailPresenterFactory<V extends FreeResourcesView> implements Provider<FreeResourcesPresenter<V>> {

  /**
   * Held as providers so that lookup waits until get; the SchedulerProvider sits in apiHelper and
   * the CompositeDisposable in analyticsHelper.
   */
  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<CompositeDisposable> analyticsHelper;

  public FolderDetailPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V extends FreeResourcesView> FolderDetailPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    return new FolderDetailPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V extends FreeResourcesView> FreeResourcesPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final CompositeDisposable analyticsHelper
  ) {
    return new FreeResourcesPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  /**
   * Java evaluates the arguments left to right, so dataManager is resolved first and
   * analyticsHelper last; if any provider throws, the exception leaves get and no presenter is
   * made.
   */
  @Override
  public FreeResourcesPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
