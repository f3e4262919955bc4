/*
 * Provides WelleNiaPresenter instances for any WelleNiaView subtype. Three Providers are captured
 * by the constructor. Each get() pulls one value from every provider and passes them to
 * newInstance, which invokes the presenter constructor. The static create and newInstance serve
 * callers that hold providers or plain values respectively.
 */
package app.wellenia;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class PresenterFactory<V extends WelleNiaView> implements Provider {
    public final Provider<ApiDelegate> apiDelegateProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order is ApiDelegate, SchedulerProvider, CompositeDisposable. Mixing up provider2 and
     * provider3 is a compile error because their generic types differ.
     */
    public PresenterFactory(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.apiDelegateProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends WelleNiaView> PresenterFactory<V> create(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new PresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends WelleNiaView> WelleNiaPresenter<V> newInstance(ApiDelegate apiDelegate, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new WelleNiaPresenter<>(apiDelegate, schedulerProvider, compositeDisposable);
    }

    @Override // javax.inject.Provider
    public WelleNiaPresenter<V> get() {
        // Each call yields a fresh WelleNiaPresenter built from the providers' current values.
        return newInstance(this.apiDelegateProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
