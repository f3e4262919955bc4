package app.ui.mvp;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

/**
 * Default presenter implementing the {@link PresenterContract} interface
 */
public class DefaultPresenter<V> extends BasePresenter<V> implements PresenterContract<V> {

    /**
     * Constructor for injecting dependencies of the class.
     * @param dataManager holds the reference for {@link ApiDelegate} class
     * @param schedulerProvider holds the reference to {@link SchedulerProvider}
     * @param compositeDisposable passed on to {@link BasePresenter}
     */
    @Inject
    public DefaultPresenter(ApiDelegate dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        // Everything is handed to BasePresenter; this class adds no state or methods. Whatever
        // PresenterContract requires must therefore come from BasePresenter or from defaults.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
