/*
 * Builds SendNotificationPresenter objects for any SendNotificationView subtype. Three Providers
 * are stored at construction. Each get() reads one value from each provider and passes them, in
 * constructor order, to newInstance, which calls the presenter constructor. The static create and
 * newInstance let callers skip the instance path.
 */
package app.injector.tutor;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class DataPresenterFactory<V extends SendNotificationView> implements Provider {
    public final Provider<ApiDelegate> apiDelegateProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order is ApiDelegate, SchedulerProvider, CompositeDisposable, and get() and newInstance
     * repeat that order exactly.
     */
    public DataPresenterFactory(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.apiDelegateProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends SendNotificationView> DataPresenterFactory<V> create(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new DataPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends SendNotificationView> SendNotificationPresenter<V> newInstance(ApiDelegate apiDelegate, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SendNotificationPresenter<>(apiDelegate, schedulerProvider, compositeDisposable);
    }

    @Override // javax.inject.Provider
    public SendNotificationPresenter<V> get() {
        // Every call returns a new presenter; no instance is cached in this factory.
        return newInstance(this.apiDelegateProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
