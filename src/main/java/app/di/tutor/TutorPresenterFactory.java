/*
 * Builds a TutorPresenter from four dependencies: an ApiDelegate, a CompositeDisposable, a
 * SchedulerProvider and a BaseController. The create method stores the four Providers. Each get
 * call asks each Provider for a value and passes the values through newInstance to the
 * TutorPresenter constructor, keeping their order.
 */
package app.di.tutor;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.base.BaseController;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

public final class TutorPresenterFactory implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    /**
     * Holds the CompositeDisposable Provider. The SchedulerProvider is held by
     * networkHelperProvider.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<BaseController> baseViewProvider;

    public TutorPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<BaseController> baseViewProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.baseViewProvider = baseViewProvider;
    }

    public static TutorPresenterFactory create(Provider<ApiDelegate> dataManagerProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<BaseController> baseViewProvider) {
        return new TutorPresenterFactory(dataManagerProvider, schedulerProvider, networkHelperProvider, baseViewProvider);
    }

    public static TutorPresenter newInstance(ApiDelegate dataManager, CompositeDisposable schedulerProvider, SchedulerProvider networkHelper, BaseController baseView) {
        return new TutorPresenter(dataManager, schedulerProvider, networkHelper, baseView);
    }

    @Override
    public TutorPresenter get() {
        // Returns a new presenter on every call. The Providers are queried in the order of the
        // constructor's parameters.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), networkHelperProvider.get(), baseViewProvider.get());
    }
}
