/*
 * Builds BottomSheetBaseActivityViewModel objects from a BaseController provider plus an
 * Application provider and an ApiDelegate provider. get asks each provider for one value per call
 * and routes them through newInstance. Every call therefore constructs a fresh view model around
 * whatever controller presenterProvider yields at that moment.
 */
package app.ui.base;

import android.app.Application;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;

public final class ComponentPresenterFactory implements Provider {
  public final Provider<BaseController> presenterProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ApiDelegate> dataManagerProvider;

  public ComponentPresenterFactory(Provider<BaseController> presenterProvider,
      Provider<Application> applicationProvider, Provider<ApiDelegate> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ComponentPresenterFactory create(Provider<BaseController> presenterProvider,
      Provider<Application> applicationProvider, Provider<ApiDelegate> dataManagerProvider) {
    return new ComponentPresenterFactory(presenterProvider, applicationProvider, dataManagerProvider);
  }

  public static BottomSheetBaseActivityViewModel newInstance(BaseController presenter,
      Application application, ApiDelegate dataManager) {
    return new BottomSheetBaseActivityViewModel(presenter, application, dataManager);
  }

  /**
   * Argument order matches the view model constructor: presenter, application, then dataManager.
   */
  @Override
  public BottomSheetBaseActivityViewModel get() {
    return newInstance(presenterProvider.get(), applicationProvider.get(), dataManagerProvider.get());
  }
}
