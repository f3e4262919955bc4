/*
 * Builds a HomeworkViewModel from three dependencies: an ApiDelegate, a BaseController and a
 * BottomSheetBaseViewModel. The create method wraps three Providers. Each get call asks every
 * Provider for a value and passes the values to newInstance, which calls the view model
 * constructor in that same order.
 */
package app.di.common;

import app.network.api.ApiDelegate;

import app.ui.base.BottomSheetBaseViewModel;

import co.valmera.app.ui.base.BaseController;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    public final Provider<BaseController> baseViewProvider;

    public final Provider<BottomSheetBaseViewModel> helperProvider;

    public SettingsPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<BaseController> baseViewProvider, Provider<BottomSheetBaseViewModel> helperProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.baseViewProvider = baseViewProvider;
        this.helperProvider = helperProvider;
    }

    public static SettingsPresenterFactory create(Provider<ApiDelegate> dataManagerProvider, Provider<BaseController> baseViewProvider, Provider<BottomSheetBaseViewModel> helperProvider) {
        return new SettingsPresenterFactory(dataManagerProvider, baseViewProvider, helperProvider);
    }

    public static HomeworkViewModel newInstance(ApiDelegate dataManager, BaseController baseView, BottomSheetBaseViewModel helper) {
        return new HomeworkViewModel(dataManager, baseView, helper);
    }

    @Override
    public HomeworkViewModel get() {
        // Each call constructs a new HomeworkViewModel. Whether two view models share a dependency
        // depends on whether the matching Provider hands back the same object each time.
        return newInstance(dataManagerProvider.get(), baseViewProvider.get(), helperProvider.get());
    }
}
