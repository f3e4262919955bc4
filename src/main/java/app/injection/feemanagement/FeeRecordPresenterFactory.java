/*
 * Supplies FeeRecordPresenter instances built from an ApiDelegate, a CompositeDisposable, a
 * SchedulerProvider and a BaseController, each held as a provider. get() resolves the four
 * providers and delegates to the static newInstance. Both newInstance and the presenter
 * constructor take the values in the order API, disposable, scheduler, controller, with the
 * disposable before the scheduler.
 */
package app.injection.feemanagement;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.base.BaseController;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class FeeRecordPresenterFactory implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseController> baseControllerProvider;

  public FeeRecordPresenterFactory(Provider<ApiDelegate> provider,
      Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseController> provider4) {
    this.apiDelegateProvider = provider;
    this.disposableProvider = provider2;
    this.schedulerProvider = provider3;
    this.baseControllerProvider = provider4;
  }

  /**
   * Returns a distinct presenter every time. The providers are read left to right, and because all
   * four argument types are distinct, a reordered call would not compile.
   */
  @Override
  public FeeRecordPresenter get() {
    return newInstance(apiDelegateProvider.get(), disposableProvider.get(), schedulerProvider.get(), baseControllerProvider.get());
  }

  public static FeeRecordPresenterFactory create(Provider<ApiDelegate> provider,
      Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseController> provider4) {
    return new FeeRecordPresenterFactory(provider, provider2, provider3, provider4);
  }

  public static FeeRecordPresenter newInstance(ApiDelegate apiDelegate,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseController baseController) {
    return new FeeRecordPresenter(apiDelegate, compositeDisposable, schedulerProvider, baseController);
  }
}
