/*
 * Builds a FeeStructurePresenterImpl from an ApiDelegate, a SchedulerProvider and a
 * CompositeDisposable. The create method stores three Providers. Each get call pulls one value
 * from each Provider and passes the values through newInstance to the presenter constructor. The
 * type parameter V only fixes the view type of the presenter that get returns.
 */
package app.ui.feestructure;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

public final class FeeStructurePresenterFactory<V extends FeeStructureView> implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public FeeStructurePresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends FeeStructureView> FeeStructurePresenterFactory<V> create(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new FeeStructurePresenterFactory<>(dataManagerProvider, networkHelperProvider, schedulerProvider);
    }

    /**
     * V is inferred from the call site, so one factory method serves any FeeStructureView subtype.
     * Nothing here reads or stores a view.
     */
    public static <V extends FeeStructureView> FeeStructurePresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider networkHelper, CompositeDisposable schedulerProvider) {
        return new FeeStructurePresenterImpl<>(dataManager, networkHelper, schedulerProvider);
    }

    @Override
    public FeeStructurePresenterImpl<V> get() {
        // Each call constructs a separate presenter. The arguments run in the same order as
        // newInstance's parameters: ApiDelegate, then SchedulerProvider, then CompositeDisposable.
        return newInstance(dataManagerProvider.get(), networkHelperProvider.get(), schedulerProvider.get());
    }
}
