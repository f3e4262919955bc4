package app.injection.videostore;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import schedulers.SchedulerProvider;
import disposables.DisposableSet;

public final class StoreTestStatsPresenterFactory<V extends TestStatsView> implements Provider<TestStatsPresenter<V>> {

  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<DisposableSet> analyticsHelper;

  public StoreTestStatsPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<DisposableSet> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V extends TestStatsView> StoreTestStatsPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<DisposableSet> analyticsHelper
  ) {
    return new StoreTestStatsPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V extends TestStatsView> TestStatsPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final DisposableSet analyticsHelper
  ) {
    return new TestStatsPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  @Override
  public TestStatsPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
