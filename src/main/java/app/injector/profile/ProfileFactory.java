/*
 * Supplies ProfilePresenter objects for any ProfileView subtype. Three Providers are kept from
 * construction, and get() reads each one once and hands the values to newInstance, which calls the
 * ProfilePresenter constructor.
 */
package app.injector.profile;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ProfileFactory<V extends ProfileView> implements Provider {
    public final Provider<ApiDelegate> apiDelegateProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order is ApiDelegate, SchedulerProvider, CompositeDisposable, which is unlike the
     * alphabetical field order. Because the element types differ, a swapped argument fails to
     * compile rather than misbehaving.
     */
    public ProfileFactory(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.apiDelegateProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends ProfileView> ProfileFactory<V> create(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new ProfileFactory<>(provider, provider2, provider3);
    }

    public static <V extends ProfileView> ProfilePresenter<V> newInstance(ApiDelegate apiDelegate, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new ProfilePresenter<>(apiDelegate, schedulerProvider, compositeDisposable);
    }

    @Override // javax.inject.Provider
    public ProfilePresenter<V> get() {
        // Each call constructs a new presenter. V is erased at runtime, so it only affects the
        // declared return type.
        return newInstance(this.apiDelegateProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
