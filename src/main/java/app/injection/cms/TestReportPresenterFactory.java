package app.injection.cms;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import schedulers.SchedulerProvider;
import disposables.DisposableSet;

public final class TestReportPresenterFactory<V> implements Provider<TestReportPresenter<V>> {

  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<DisposableSet> analyticsHelper;

  public TestReportPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<DisposableSet> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V> TestReportPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<DisposableSet> analyticsHelper
  ) {
    return new TestReportPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V> TestReportPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final DisposableSet analyticsHelper
  ) {
    return new TestReportPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  @Override
  public TestReportPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
