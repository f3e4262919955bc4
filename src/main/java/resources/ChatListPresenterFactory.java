/*
 * Supplies ResourceViewModel objects from four providers. The constructor, create, get and
 * newInstance all take their arguments in one order: ApiDelegate, CompositeDisposable,
 * SchedulerProvider, BaseController. get queries each provider once per call and passes the values
 * to newInstance, which calls the view model constructor.
 */
package resources;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ChatListPresenterFactory implements Provider<ResourceViewModel> {
    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<BaseController> baseProvider;

    /**
     * eventBus precedes schedulerProvider here, unlike the field order. Each value is stored by
     * name, so only callers rely on this order.
     */
    public ChatListPresenterFactory(Provider<ApiDelegate> dataManager, Provider<CompositeDisposable> eventBus, Provider<SchedulerProvider> schedulerProvider, Provider<BaseController> base) {
        this.dataManagerProvider = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.eventBusProvider = eventBus;
        this.baseProvider = base;
    }


    /**
     * Every call constructs a new view model from the four provider values.
     */
    @Override
    public ResourceViewModel get() {
        return newInstance(this.dataManagerProvider.get(), this.eventBusProvider.get(), this.schedulerProvider.get(), this.baseProvider.get());
    }

    public static ChatListPresenterFactory create(Provider<ApiDelegate> dataManager, Provider<CompositeDisposable> eventBus, Provider<SchedulerProvider> schedulerProvider, Provider<BaseController> mBase) {
        return new ChatListPresenterFactory(dataManager, eventBus, schedulerProvider, mBase);
    }

    public static ResourceViewModel newInstance(ApiDelegate dataManager, CompositeDisposable eventBus, SchedulerProvider mSchedulerProvider, BaseController mBase) {
        return new ResourceViewModel(dataManager, eventBus, mSchedulerProvider, mBase);
    }

}
