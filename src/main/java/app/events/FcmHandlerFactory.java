/*
 * Builds FcmHandlerImpl objects. get fetches an ApiDelegate, a SchedulerProvider and a
 * CompositeDisposable from the stored providers and passes them to newInstance, which calls the
 * FcmHandlerImpl constructor, so every get returns a new handler. Unlike the presenter factories,
 * this one has no type parameter, and create simply forwards to the constructor.
 */
package app.events;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.cloudmessaging.handle.FcmHandlerImpl;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class FcmHandlerFactory implements Provider<FcmHandlerImpl> {

    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Named for preferences, but supplies the CompositeDisposable given to the handler.
     */
    public final Provider<CompositeDisposable> preferencesProvider;

    public FcmHandlerFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static FcmHandlerFactory create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> preferencesProvider) {
        return new FcmHandlerFactory(dataManagerProvider, schedulerProvider, preferencesProvider);
    }

    /**
     * Call this directly when the three dependencies are already resolved; no provider is
     * consulted.
     */
    public static FcmHandlerImpl newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable preferencesProvider) {
        return new FcmHandlerImpl(dataManager, schedulerProvider, preferencesProvider);
    }

    @Override
    public FcmHandlerImpl get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }
}
