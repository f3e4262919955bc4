/*
 * Supplies TaxDetailsPresenterImpl objects for a view type V bounded by TaxDetailsView. get asks
 * the ApiDelegate, SchedulerProvider and CompositeDisposable providers for one value each and
 * passes them, in that order, to newInstance, which calls the presenter constructor. create is a
 * generic wrapper for the constructor, so the view type is inferred where it is called.
 */
package app.di.tax;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class TaxDetailsPresenterFactory<V extends TaxDetailsView> implements Provider<TaxDetailsPresenterImpl<V>> {
    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventBusProvider;

    public TaxDetailsPresenterFactory(
            Provider<ApiDelegate> dataManager,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> eventBus) {
        this.dataManagerProvider = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.eventBusProvider = eventBus;
    }


    /**
     * V is checked only at compile time, so the same constructor runs for every V. Each call makes
     * a new presenter from the current provider values.
     */
    @Override
    public TaxDetailsPresenterImpl<V> get() {
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }

    public static <V extends TaxDetailsView> TaxDetailsPresenterFactory<V> create(
            Provider<ApiDelegate> dataManager,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> eventBus) {
        return new TaxDetailsPresenterFactory<V>(dataManager, schedulerProvider, eventBus);
    }

    public static <V extends TaxDetailsView> TaxDetailsPresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new TaxDetailsPresenterImpl<>(dataManager, schedulerProvider, eventBus);
    }
}
