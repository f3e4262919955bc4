/*
 * Creates FeeManagementPresenter objects from four providers: ApiDelegate, CompositeDisposable,
 * SchedulerProvider and BaseController. Unlike the three-provider factories, the disposable comes
 * before the scheduler here. get() resolves all four and passes them to the static newInstance,
 * which forwards them in the same order to the presenter constructor. create is the static form of
 * the constructor.
 */
package app.injection.feemanagement;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.base.BaseController;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class FeeManagementPresenterFactory implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseController> baseControllerProvider;

  public FeeManagementPresenterFactory(Provider<ApiDelegate> provider,
      Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseController> provider4) {
    this.apiDelegateProvider = provider;
    disposableProvider = provider2;
    schedulerProvider = provider3;
    baseControllerProvider = provider4;
  }

  /**
   * A new presenter is built on each call, and the four providers are queried left to right in
   * field order. All four parameter types differ, so putting the arguments in the wrong order
   * fails to compile rather than passing the wrong value.
   */
  @Override
  public FeeManagementPresenter get() {
    return newInstance(apiDelegateProvider.get(), disposableProvider.get(), schedulerProvider.get(), baseControllerProvider.get());
  }

  public static FeeManagementPresenterFactory create(Provider<ApiDelegate> provider,
      Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseController> provider4) {
    return new FeeManagementPresenterFactory(provider, provider2, provider3, provider4);
  }

  public static FeeManagementPresenter newInstance(ApiDelegate apiDelegate,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseController baseController) {
    return new FeeManagementPresenter(apiDelegate, compositeDisposable, schedulerProvider, baseController);
  }
}
