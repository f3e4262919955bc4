/*
 * Produces InvoicePresenter objects from four held providers: ApiDelegate, CompositeDisposable,
 * SchedulerProvider and BaseController. get() pulls one value from each and hands them to the
 * static newInstance, which callers with resolved values may use directly. The argument order is
 * API, disposable, scheduler, controller throughout. create wraps the constructor.
 */
package app.injection.feemanagement;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.base.BaseController;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class InvoicePresenterFactory implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseController> baseControllerProvider;

  public InvoicePresenterFactory(Provider<ApiDelegate> provider,
      Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseController> provider4) {
    this.apiDelegateProvider = provider;
    this.disposableProvider = provider2;
    this.schedulerProvider = provider3;
    this.baseControllerProvider = provider4;
  }

  /**
   * Each invocation constructs a new InvoicePresenter, querying the providers left to right. Since
   * the four parameter types all differ, the compiler rejects any swapped order.
   */
  @Override
  public InvoicePresenter get() {
    return newInstance(apiDelegateProvider.get(), disposableProvider.get(), schedulerProvider.get(), baseControllerProvider.get());
  }

  public static InvoicePresenterFactory create(Provider<ApiDelegate> provider,
      Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseController> provider4) {
    return new InvoicePresenterFactory(provider, provider2, provider3, provider4);
  }

  public static InvoicePresenter newInstance(ApiDelegate apiDelegate,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseController baseController) {
    return new InvoicePresenter(apiDelegate, compositeDisposable, schedulerProvider, baseController);
  }
}
