/*
 * Builds BasePresenter objects from a BaseController and an ApiDelegate. get() pulls both from the
 * held providers, while the static newInstance takes values that are already resolved; create is a
 * static alternative to the constructor.
 */
package app.injection.base;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.base.BaseController;

import javax.inject.Provider;

public final class BasePresenterFactory implements Provider {
  public final Provider<BaseController> baseControllerProvider;

  public final Provider<ApiDelegate> apiDelegateProvider;

  public BasePresenterFactory(Provider<BaseController> provider, Provider<ApiDelegate> provider2) {
    this.baseControllerProvider = provider;
    apiDelegateProvider = provider2;
  }

  /**
   * Each call constructs a new BasePresenter. Java evaluates arguments left to right, so the
   * controller provider is queried before the API provider.
   */
  @Override // javax.inject.Provider
  public BasePresenter get() {
    return newInstance(baseControllerProvider.get(), apiDelegateProvider.get());
  }

  public static BasePresenterFactory create(Provider<BaseController> provider, Provider<ApiDelegate> provider2) {
    return new BasePresenterFactory(provider, provider2);
  }

  public static BasePresenter newInstance(BaseController baseController, ApiDelegate apiDelegate) {
    return new BasePresenter(baseController, apiDelegate);
  }
}
