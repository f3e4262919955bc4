/*
 * Builds TimingsPresenter instances from an ApiDelegate, a SchedulerProvider and a
 * CompositeDisposable. The create method wraps three Providers. Each get call takes one value from
 * each Provider and passes the values to newInstance, which calls the presenter constructor in the
 * same order.
 */
package app.ui.timings;

import app.network.api.ApiDelegate;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import scheduler.SchedulerProvider;

public final class TimingsPresenterFactory<V> implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public TimingsPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V> TimingsPresenterFactory<V> create(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new TimingsPresenterFactory<>(dataManagerProvider, networkHelperProvider, schedulerProvider);
    }

    public static <V> TimingsPresenter<V> newInstance(ApiDelegate dataManager, SchedulerProvider networkHelper, CompositeDisposable schedulerProvider) {
        return new TimingsPresenter<>(dataManager, networkHelper, schedulerProvider);
    }

    @Override
    public TimingsPresenter<V> get() {
        // Returns a new presenter on each call. V affects only the static type, not what is built.
        return newInstance(dataManagerProvider.get(), networkHelperProvider.get(), schedulerProvider.get());
    }
}
