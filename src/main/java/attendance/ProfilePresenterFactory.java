/*
 * Supplies StudentAttendancePresenter objects for a view type V bounded by AttendanceView. get
 * asks the ApiDelegate, SchedulerProvider and CompositeDisposable providers for one value each and
 * passes them, in that order, to newInstance, which calls the presenter constructor. create lets
 * the view type be inferred at the call site.
 */
package attendance;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ProfilePresenterFactory<V extends AttendanceView> implements Provider<StudentAttendancePresenter<V>> {
    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventBusProvider;

    public ProfilePresenterFactory(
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
    public StudentAttendancePresenter<V> get() {
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.eventBusProvider.get());
    }

    public static <V extends AttendanceView> ProfilePresenterFactory<V> create(
            Provider<ApiDelegate> dataManager,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> eventBus) {
        return new ProfilePresenterFactory<>(dataManager, schedulerProvider, eventBus);
    }

    public static <V extends AttendanceView> StudentAttendancePresenter<V> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        return new StudentAttendancePresenter<V>(dataManager, schedulerProvider, eventBus);
    }
}
