/*
 * Supplies CreateMessagePresenterImpl objects for a view type V bounded by CreateMessageView. get
 * asks the ApiDelegate, SchedulerProvider and CompositeDisposable providers for one value each and
 * passes them, in that order, to newInstance, which calls the presenter constructor. create is a
 * generic wrapper for the constructor, so the view type is inferred at the call site.
 */
package app.di.message;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class CreateMessagePresenterFactory<V extends CreateMessageView> implements Provider<CreateMessagePresenterImpl<V>> {
    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventBusProvider;

    public CreateMessagePresenterFactory(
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
    public CreateMessagePresenterImpl<V> get() {
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }

    public static <V extends CreateMessageView> CreateMessagePresenterFactory<V> create(
            Provider<ApiDelegate> dataManager,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> eventBus) {
        return new CreateMessagePresenterFactory<V>(dataManager, schedulerProvider, eventBus);
    }

    public static <V extends CreateMessageView> CreateMessagePresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new CreateMessagePresenterImpl<>(dataManager, schedulerProvider, eventBus);
    }
}
