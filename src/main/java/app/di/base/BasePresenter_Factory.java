/*
 * Builds RechargeViewModel objects from four providers kept in final fields. get() reads the
 * ApiDelegate, CompositeDisposable, SchedulerProvider and BaseController providers in that order
 * and hands the values to newInstance, which constructs the result; create is a static alternative
 * to the constructor.
 */
package app.di.base;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class BasePresenter_Factory implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider;

  public final Provider<CompositeDisposable> rxBusProvider;

  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<BaseController> baseContextProvider;

  public BasePresenter_Factory(Provider<ApiDelegate> dataManagerProvider,
      Provider<CompositeDisposable> rxBusProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<BaseController> baseContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.schedulersProvider = schedulersProvider;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public RechargeViewModel get() {
    // Every call pulls fresh values from all four providers and yields a new RechargeViewModel,
    // since newInstance always uses new.
    return newInstance(dataManagerProvider.get(), rxBusProvider.get(), schedulersProvider.get(), baseContextProvider.get());
  }

  public static BasePresenter_Factory create(Provider<ApiDelegate> dataManagerProvider,
      Provider<CompositeDisposable> rxBusProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<BaseController> baseContextProvider) {
    return new BasePresenter_Factory(dataManagerProvider, rxBusProvider, schedulersProvider, baseContextProvider);
  }

  /**
   * Unlike the three-argument factories alongside, the disposable comes second and the schedulers
   * third, so callers must keep this order.
   */
  public static RechargeViewModel newInstance(ApiDelegate dataManager, CompositeDisposable rxBus,
      SchedulerProvider schedulers, BaseController baseContext) {
    return new RechargeViewModel(dataManager, rxBus, schedulers, baseContext);
  }
}
