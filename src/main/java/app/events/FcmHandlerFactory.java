package app.events;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.cloudmessaging.handle.FcmHandlerImpl;
import ju.a_2;
import rx.SchedulerProvider;

public final class FcmHandlerFactory implements Provider<FcmHandlerImpl> {

    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<a_2> preferencesProvider;

    public FcmHandlerFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static FcmHandlerFactory create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<a_2> preferencesProvider) {
        return new FcmHandlerFactory(dataManagerProvider, schedulerProvider, preferencesProvider);
    }

    public static FcmHandlerImpl newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, a_2 preferencesProvider) {
        return new FcmHandlerImpl(dataManager, schedulerProvider, preferencesProvider);
    }

    @Override
    public FcmHandlerImpl get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }
}
