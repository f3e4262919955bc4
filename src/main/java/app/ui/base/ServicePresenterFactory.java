/*
 * Builds BottomSheetBaseViewModel objects from an ApiDelegate provider and a BaseController
 * provider. get pulls one value from each provider on every call and passes them through
 * newInstance to the view model constructor, dataManager first and presenter second. Each call
 * therefore returns a new view model.
 */
package app.ui.base;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;

public final class ServicePresenterFactory implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider;

  public final Provider<BaseController> presenterProvider;

  public ServicePresenterFactory(Provider<ApiDelegate> dataManagerProvider ,
                                 Provider<BaseController> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static ServicePresenterFactory create(Provider<ApiDelegate> dataManagerProvider,
      Provider<BaseController> presenterProvider) {
    return new ServicePresenterFactory(dataManagerProvider, presenterProvider);
  }

  public static BottomSheetBaseViewModel newInstance(ApiDelegate dataManager,
      BaseController presenter) {
    return new BottomSheetBaseViewModel(dataManager, presenter);
  }

  /**
   * Holds no cache, so repeated calls repeat both provider lookups.
   */
  @Override
  public BottomSheetBaseViewModel get() {
    return newInstance(dataManagerProvider.get(), presenterProvider.get());
  }
}
