/*
 * Builds an OptionalHelper from five dependencies: an ApiDelegate, a CompositeDisposable, a
 * SchedulerProvider, a BaseController and the Application. The create method wraps five Providers
 * in a factory. Each get call asks every Provider for a value and passes the values to
 * newInstance. newInstance forwards them unchanged, and in the same order, to the OptionalHelper
 * constructor. Callers that already hold the five values can call newInstance directly and skip
 * the Providers.
 */
package app.di.root;

import android.app.Application;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.base.BaseController;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

public final class ApplicationPresenterFactory implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    /**
     * Supplies the CompositeDisposable. The SchedulerProvider comes from networkHelperProvider.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<BaseController> baseViewProvider;

    public final Provider<Application> applicationProvider;

    public ApplicationPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<BaseController> baseViewProvider, Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.baseViewProvider = baseViewProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationPresenterFactory create(Provider<ApiDelegate> dataManagerProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<BaseController> baseViewProvider, Provider<Application> applicationProvider) {
        return new ApplicationPresenterFactory(dataManagerProvider, schedulerProvider, networkHelperProvider, baseViewProvider, applicationProvider);
    }

    public static OptionalHelper newInstance(ApiDelegate dataManager, CompositeDisposable schedulerProvider, SchedulerProvider networkHelper, BaseController baseView, Application application) {
        return new OptionalHelper(dataManager, schedulerProvider, networkHelper, baseView, application);
    }

    @Override
    public OptionalHelper get() {
        // The argument order must match newInstance's parameter list. Each call builds a new
        // OptionalHelper, so any sharing between helpers comes only from Providers that return the
        // same instance.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), networkHelperProvider.get(), baseViewProvider.get(), applicationProvider.get());
    }
}
