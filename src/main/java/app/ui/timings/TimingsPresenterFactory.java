package app.ui.timings;

import app.network.api.ApiDelegate;

import ju.a_2;

import javax.inject.Provider;

import scheduler.SchedulerProvider;

public final class TimingsPresenterFactory<V> implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<a_2> schedulerProvider;

    public TimingsPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<a_2> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V> TimingsPresenterFactory<V> create(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<a_2> schedulerProvider) {
        return new TimingsPresenterFactory<>(dataManagerProvider, networkHelperProvider, schedulerProvider);
    }

    public static <V> TimingsPresenter<V> newInstance(ApiDelegate dataManager, SchedulerProvider networkHelper, a_2 schedulerProvider) {
        return new TimingsPresenter<>(dataManager, networkHelper, schedulerProvider);
    }

    @Override
    public TimingsPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), networkHelperProvider.get(), schedulerProvider.get());
    }
}
