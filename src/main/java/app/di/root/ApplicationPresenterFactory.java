package app.di.root;

import android.app.Application;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.base.BaseController;

import javax.inject.Provider;

import ju.a_2;

import scheduler.SchedulerProvider;

public final class ApplicationPresenterFactory implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    public final Provider<a_2> schedulerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<BaseController> baseViewProvider;

    public final Provider<Application> applicationProvider;

    public ApplicationPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<a_2> schedulerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<BaseController> baseViewProvider, Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.baseViewProvider = baseViewProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationPresenterFactory create(Provider<ApiDelegate> dataManagerProvider, Provider<a_2> schedulerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<BaseController> baseViewProvider, Provider<Application> applicationProvider) {
        return new ApplicationPresenterFactory(dataManagerProvider, schedulerProvider, networkHelperProvider, baseViewProvider, applicationProvider);
    }

    public static OptionalHelper newInstance(ApiDelegate dataManager, a_2 schedulerProvider, SchedulerProvider networkHelper, BaseController baseView, Application application) {
        return new OptionalHelper(dataManager, schedulerProvider, networkHelper, baseView, application);
    }

    @Override
    public OptionalHelper get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), networkHelperProvider.get(), baseViewProvider.get(), applicationProvider.get());
    }
}
