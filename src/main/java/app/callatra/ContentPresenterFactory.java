/*
 * Builds CallaTraPresenter instances from three injected providers. create wraps the providers in
 * a new factory. get pulls one value from each provider and hands them to newInstance, which calls
 * the presenter constructor. Every get therefore returns a new presenter, and whether its
 * dependencies are shared depends on the providers passed in.
 */
package app.callatra;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ContentPresenterFactory<V extends CallaTraView> implements Provider<CallaTraPresenter<V>> {

    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Despite its name, this supplies the CompositeDisposable passed as the presenter's third
     * constructor argument.
     */
    public final Provider<CompositeDisposable> preferencesProvider;

    public ContentPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static <V extends CallaTraView> ContentPresenterFactory<V> create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> preferencesProvider) {
        return new ContentPresenterFactory<>(dataManagerProvider, schedulerProvider, preferencesProvider);
    }

    /**
     * Usable without any provider when the caller already holds the three dependencies.
     */
    public static <V extends CallaTraView> CallaTraPresenter<V> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable preferenceProvider) {
        return new CallaTraPresenter<>(dataManager, schedulerProvider, preferenceProvider);
    }

    @Override
    public CallaTraPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }
}
