/*
 * Creates CallaTraPresenterImpl objects for views bounded by CheckoutView. Each get call reads the
 * ApiDelegate, SchedulerProvider and CompositeDisposable providers once, in that order, and passes
 * the values to newInstance, so a fresh presenter is built on every call. create is a static
 * shortcut for the constructor, and newInstance lets a caller build the presenter directly from
 * already resolved values.
 */
package app.callatra;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class OnlineBatchPresenterFactory<V extends CheckoutView> implements Provider<CallaTraPresenterImpl<V>> {

    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Holds the CompositeDisposable source even though the field is named after preferences.
     */
    public final Provider<CompositeDisposable> preferencesProvider;

    public OnlineBatchPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static <V extends CheckoutView> OnlineBatchPresenterFactory<V> create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> preferencesProvider) {
        return new OnlineBatchPresenterFactory<>(dataManagerProvider, schedulerProvider, preferencesProvider);
    }

    public static <V extends CheckoutView> CallaTraPresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable preferenceProvider) {
        return new CallaTraPresenterImpl<>(dataManager, schedulerProvider, preferenceProvider);
    }

    @Override
    public CallaTraPresenterImpl<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }
}
