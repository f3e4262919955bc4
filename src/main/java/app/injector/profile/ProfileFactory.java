package app.injector.profile;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import ju.a_2;
import rx.SchedulerProvider;

public final class ProfileFactory<V extends ProfileView> implements Provider {
    public final Provider<ApiDelegate> apiDelegateProvider;
    public final Provider<a_2> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public ProfileFactory(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
        this.apiDelegateProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends ProfileView> ProfileFactory<V> create(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
        return new ProfileFactory<>(provider, provider2, provider3);
    }

    public static <V extends ProfileView> ProfilePresenter<V> newInstance(ApiDelegate apiDelegate, SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
        return new ProfilePresenter<>(apiDelegate, schedulerProvider, compositeDisposable);
    }

    @Override // javax.inject.Provider
    public ProfilePresenter<V> get() {
        return newInstance(this.apiDelegateProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
