/*
 * Builds TestReportPresenter objects from three providers. create keeps them, and get resolves
 * each one once per call and hands the values to newInstance, which invokes the @Inject
 * constructor. Unlike the other presenter factories here, V has no bound, matching
 * TestReportPresenter's unbounded type parameter.
 */
package app.injection.cms;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class TestReportPresenterFactory<V> implements Provider<TestReportPresenter<V>> {

  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<CompositeDisposable> analyticsHelper;

  public TestReportPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V> TestReportPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    return new TestReportPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V> TestReportPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final CompositeDisposable analyticsHelper
  ) {
    return new TestReportPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  /**
   * Returns a new presenter on each call; because V is unbounded, the result can be assigned to
   * TestReportView<Object>, which is the type TestReportMembersInjector takes.
   */
  @Override
  public TestReportPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
