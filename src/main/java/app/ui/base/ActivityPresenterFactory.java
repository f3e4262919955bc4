/*
 * Builds BaseController instances for dependency injection from five providers held as fields.
 * create wraps the providers in a factory. get pulls one value from each provider on every call,
 * in constructor order, and hands them to newInstance, which calls the BaseController constructor
 * directly. newInstance can also be called without a factory when the five values are already at
 * hand. The factory keeps no other state, so any caching or scoping comes from the providers it
 * was given.
 */
package app.ui.base;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Implements the raw Provider type, so get() returns BaseController only to callers that hold this
 * class directly; through Provider it is seen as returning Object.
 */
public final class ActivityPresenterFactory implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<FirebaseMessaging> firebaseMessagingProvider;

    public final Provider<CompositeDisposable> schedulersProvider;

    public ActivityPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<Application> applicationProvider, Provider<FirebaseMessaging> firebaseMessagingProvider, Provider<CompositeDisposable> schedulersProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.applicationProvider = applicationProvider;
        this.firebaseMessagingProvider = firebaseMessagingProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static ActivityPresenterFactory create(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<Application> applicationProvider, Provider<FirebaseMessaging> firebaseMessagingProvider, Provider<CompositeDisposable> schedulersProvider){
        return new ActivityPresenterFactory(dataManagerProvider, networkHelperProvider, applicationProvider, firebaseMessagingProvider, schedulersProvider);
    }

    public static BaseController newInstance(ApiDelegate dataManager, SchedulerProvider networkHelper, Application application, FirebaseMessaging firebaseMessaging, CompositeDisposable schedulers){
        return new BaseController(dataManager, networkHelper, application, firebaseMessaging, schedulers);
    }

    /**
     * Each call builds a new BaseController, and nothing here is reused between calls.
     */
    @Override
    public BaseController get() {
        return newInstance(dataManagerProvider.get(), networkHelperProvider.get(), applicationProvider.get(), firebaseMessagingProvider.get(), schedulersProvider.get());
    }
}
