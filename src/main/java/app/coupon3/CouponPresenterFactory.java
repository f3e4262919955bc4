package app.coupon3;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import schedulers.SchedulerProvider;
import disposables.DisposableSet;

public final class CouponPresenterFactory<V extends CouponListView> implements Provider<CouponListPresenter<V>> {

  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<DisposableSet> analyticsHelper;

  public CouponPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<DisposableSet> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V extends CouponListView> CouponPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<DisposableSet> analyticsHelper
  ) {
    return new CouponPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V extends CouponListView> CouponListPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final DisposableSet analyticsHelper
  ) {
    return new CouponListPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  @Override
  public CouponListPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
