/*
 * Supplies SelectTopicPresenterImpl objects for a view type V bounded by SelectTopicView. get asks
 * the ApiDelegate, SchedulerProvider and CompositeDisposable providers for one value each and
 * passes them, in that order, to newInstance, which calls the presenter constructor. create is a
 * generic wrapper for the constructor, so the view type is inferred where it is called.
 */
package app.di.topic;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class SelectTopicPresenterFactory<V extends SelectTopicView> implements Provider<SelectTopicPresenterImpl<V>> {
    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventBusProvider;

    public SelectTopicPresenterFactory(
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
    public SelectTopicPresenterImpl<V> get() {
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }

    public static <V extends SelectTopicView> SelectTopicPresenterFactory<V> create(
            Provider<ApiDelegate> dataManager,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> eventBus) {
        return new SelectTopicPresenterFactory<V>(dataManager, schedulerProvider, eventBus);
    }

    public static <V extends SelectTopicView> SelectTopicPresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new SelectTopicPresenterImpl<>(dataManager, schedulerProvider, eventBus);
    }
}
