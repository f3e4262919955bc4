package app.ui.feestructure;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl;

import javax.inject.Provider;

import ju.a_2;

import scheduler.SchedulerProvider;

public final class FeeStructurePresenterFactory<V extends FeeStructureView> implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<a_2> schedulerProvider;

    public FeeStructurePresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<a_2> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends FeeStructureView> FeeStructurePresenterFactory<V> create(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<a_2> schedulerProvider) {
        return new FeeStructurePresenterFactory<>(dataManagerProvider, networkHelperProvider, schedulerProvider);
    }

    public static <V extends FeeStructureView> FeeStructurePresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider networkHelper, a_2 schedulerProvider) {
        return new FeeStructurePresenterImpl<>(dataManager, networkHelper, schedulerProvider);
    }

    @Override
    public FeeStructurePresenterImpl<V> get() {
        return newInstance(dataManagerProvider.get(), networkHelperProvider.get(), schedulerProvider.get());
    }
}
