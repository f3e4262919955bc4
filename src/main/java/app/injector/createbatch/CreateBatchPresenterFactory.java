/*
 * Creates CreateBatchPresenter objects for any BatchView subtype. The constructor stores three
 * Providers, and get() pulls one value from each and forwards them to newInstance, which calls the
 * presenter constructor. Because create and newInstance are static, a caller can build either the
 * factory from providers or a presenter from plain values.
 */
package app.injector.createbatch;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class CreateBatchPresenterFactory<V extends BatchView> implements Provider {
    public final Provider<ApiDelegate> apiDelegateProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order is ApiDelegate, SchedulerProvider, CompositeDisposable. Swapping provider2 and
     * provider3 would not compile, since their generic types differ.
     */
    public CreateBatchPresenterFactory(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.apiDelegateProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends BatchView> CreateBatchPresenterFactory<V> create(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new CreateBatchPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends BatchView> CreateBatchPresenter<V> newInstance(ApiDelegate apiDelegate, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new CreateBatchPresenter<>(apiDelegate, schedulerProvider, compositeDisposable);
    }

    @Override // javax.inject.Provider
    public CreateBatchPresenter<V> get() {
        // Each call constructs a new presenter, so callers needing one shared instance must keep
        // the result themselves.
        return newInstance(this.apiDelegateProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
