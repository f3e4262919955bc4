/*
 * Supplies HomeworkViewModel objects from four providers. The constructor, create, get and
 * newInstance all take their arguments in one order: ApiDelegate, CompositeDisposable,
 * SchedulerProvider, BaseController. get queries each provider once per call and hands the four
 * values to newInstance, which calls the view model constructor.
 */
package app.di.dashboard;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class DashboardPresenterFactory implements Provider<HomeworkViewModel> {
    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<BaseController> baseProvider;

    /**
     * eventBus comes before schedulerProvider here, while the fields list the scheduler first.
     * Each value is stored by name, so only callers depend on this parameter order, and swapping
     * two providers of different types fails to compile.
     */
    public DashboardPresenterFactory(
            Provider<ApiDelegate> dataManager,
            Provider<CompositeDisposable> eventBus,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BaseController> base) {
        this.dataManagerProvider = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.eventBusProvider = eventBus;
        this.baseProvider = base;
    }


    /**
     * Each call constructs a new view model, with the values passed in the constructor's parameter
     * order.
     */
    @Override
    public HomeworkViewModel get() {
        return newInstance(
                this.dataManagerProvider.get(),
                this.eventBusProvider.get(),
                this.schedulerProvider.get(),
                this.baseProvider.get());
    }

    public static DashboardPresenterFactory create(
            Provider<ApiDelegate> dataManager,
            Provider<CompositeDisposable> eventBus,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BaseController> mBase) {
        return new DashboardPresenterFactory(
                dataManager, eventBus, schedulerProvider, mBase);
    }

    public static HomeworkViewModel newInstance(
            ApiDelegate dataManager, CompositeDisposable eventBus, SchedulerProvider mSchedulerProvider, BaseController mBase) {
        return new HomeworkViewModel(dataManager, eventBus, mSchedulerProvider, mBase);
    }

}
