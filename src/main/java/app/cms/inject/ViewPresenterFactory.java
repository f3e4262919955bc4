/*
 * Produces ViewPresenter<T> objects with an unbounded type parameter T. get resolves the three
 * providers and delegates to newInstance, which invokes the ViewPresenter constructor, so each
 * call yields a distinct presenter. The providers sit in public final fields and are read only
 * inside get, never at construction time.
 */
package app.cms.inject;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ViewPresenterFactory<T> implements Provider<ViewPresenter<T>> {

    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> preferencesProvider;

    public ViewPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static <T> ViewPresenterFactory<T> create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> preferencesProvider) {
        return new ViewPresenterFactory<>(dataManagerProvider, schedulerProvider, preferencesProvider);
    }

    /**
     * Arguments go to the ViewPresenter constructor in this order: data, scheduler, then
     * disposable.
     */
    public static <T> ViewPresenter<T> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable preferenceProvider) {
        return new ViewPresenter<>(dataManager, schedulerProvider, preferenceProvider);
    }

    @Override
    public ViewPresenter<T> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }
}
