/*
 * Supplies SoldaNixPresenter instances for any SoldaNixView subtype. The constructor keeps three
 * Providers, and get() reads each once and forwards the values through newInstance to the
 * presenter constructor. newInstance can also be called directly with ready-made dependencies.
 */
package app.soldanix;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class SoldaNixFactory<V extends SoldaNixView> implements Provider {
    public final Provider<ApiDelegate> apiDelegateProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order is ApiDelegate, SchedulerProvider, CompositeDisposable, differing from the
     * alphabetical declaration order of the fields.
     */
    public SoldaNixFactory(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.apiDelegateProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends SoldaNixView> SoldaNixFactory<V> create(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new SoldaNixFactory<>(provider, provider2, provider3);
    }

    public static <V extends SoldaNixView> SoldaNixPresenter<V> newInstance(ApiDelegate apiDelegate, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SoldaNixPresenter<>(apiDelegate, schedulerProvider, compositeDisposable);
    }

    @Override // javax.inject.Provider
    public SoldaNixPresenter<V> get() {
        // A new presenter is created per call. V is erased, so it only types the result.
        return newInstance(this.apiDelegateProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
