package createclass;

import javax.inject.Inject;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/** Presenter of the create / update class screens. */
public class ClassPresenter<V extends ClassView> extends BasePresenter<V> implements ClassContract<V> {

    @Inject
    public ClassPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
