/*
 * Provides TestStatsPresenter instances whose view type is bounded by TestStatsView. create stores
 * the providers, and each get pulls a value from every provider and passes them through
 * newInstance to the constructor. Every get call yields a separate presenter.
 */
package app.injection.videostore;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class StoreTestStatsPresenterFactory<V extends TestStatsView> implements Provider<TestStatsPresenter<V>> {

  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<CompositeDisposable> analyticsHelper;

  public StoreTestStatsPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  /**
   * Only wraps its arguments; no provider is called until get runs.
   */
  public static <V extends TestStatsView> StoreTestStatsPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    return new StoreTestStatsPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V extends TestStatsView> TestStatsPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final CompositeDisposable analyticsHelper
  ) {
    return new TestStatsPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  /**
   * Java evaluates the arguments left to right, so dataManager is resolved first and
   * analyticsHelper last; an exception from any provider ends get without a presenter.
   */
  @Override
  public TestStatsPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
