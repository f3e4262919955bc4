/*
 * Supplies ChatContactsPresenter2 objects for a view type V bounded by ChatContactsView. get asks
 * the ApiDelegate, SchedulerProvider and CompositeDisposable providers for one value each and
 * passes them, in that order, to newInstance, which calls the presenter constructor. create lets
 * the view type be inferred at the call site.
 */
package chat;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ChatContactsPresenterFactory<V extends ChatContactsView> implements Provider<ChatContactsPresenter2<V>> {
    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventBusProvider;

    public ChatContactsPresenterFactory(
            Provider<ApiDelegate> dataManager,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> eventBus) {
        this.dataManagerProvider = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.eventBusProvider = eventBus;
    }


    /**
     * Each call constructs a new presenter. V is checked only at compile time, so the same
     * constructor runs for any V.
     */
    @Override
    public ChatContactsPresenter2<V> get() {
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }

    public static <V extends ChatContactsView> ChatContactsPresenterFactory<V> create(
            Provider<ApiDelegate> dataManager,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> eventBus) {
        return new ChatContactsPresenterFactory<>(dataManager, schedulerProvider, eventBus);
    }

    public static <V extends ChatContactsView> ChatContactsPresenter2<V> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new ChatContactsPresenter2<V>(dataManager, schedulerProvider, eventBus);
    }
}
