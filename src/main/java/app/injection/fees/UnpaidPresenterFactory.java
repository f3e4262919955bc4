/*
 * Creates UnpaidPresenter objects for Dagger, with the view type bounded by UnpaidContract. create
 * records the three providers, get asks each one for a value, and newInstance passes those values
 * to the presenter constructor. Nothing is cached between calls.
 */
package app.injection.fees;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter;

public final class UnpaidPresenterFactory<V extends UnpaidContract> implements Provider<UnpaidPresenter<V>> {

  /**
   * Lookups wait until get, which calls every provider once per presenter built; the providers
   * decide whether the values are shared.
   */
  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<CompositeDisposable> analyticsHelper;

  public UnpaidPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V extends UnpaidContract> UnpaidPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    return new UnpaidPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  /**
   * Callable without a factory when the dependencies already exist; it keeps the constructor's
   * argument order.
   */
  public static <V extends UnpaidContract> UnpaidPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final CompositeDisposable analyticsHelper
  ) {
    return new UnpaidPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  @Override
  public UnpaidPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
