package app.injector.profile;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;
import javax.inject.Inject;

/** Presenter of the user / education profile screens. */
public class ProfilePresenter<V extends ProfileView> extends BasePresenter<V> implements JsonRequestBody<V> {

    @Inject
    public ProfilePresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
