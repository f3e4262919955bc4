/*
 * The presenter behind profile views. fetchTabs asks the API delegate for a user's profile tabs on
 * the IO scheduler and hands them to the attached view on the UI scheduler. Failures go through
 * the base error handling under the API_PROFILE_TABS tag. The subscription joins the shared
 * CompositeDisposable, so clearing that container disposes a pending request.
 */
package app.injector.profile;

import app.network.api.ApiDelegate;
import co.valmera.app.data.network.retrofit.RetrofitException;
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

    /** Loads the user's profile tabs and their metaData (v2/profiles/users/tabs) for the view. */
    @Override
    public void fetchTabs(int userId) {
        // The base URL and the user id are the only inputs, so calling twice with the same id
        // sends two identical requests.
        getCompositeDisposable().add(getDataManager().getProfileTabs(getDataManager().getBaseUrl(), userId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // If the view was detached while the request ran, the response is dropped. A
                    // response with null tabs is also dropped, so the view never receives metaData
                    // on its own.
                    if (!isViewAttached() || response.getTabs() == null) return;
                    getView().showTabs(response.getMetaData(), response.getTabs());
                }, throwable -> handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null,
                        null, "API_PROFILE_TABS")));
    }
}
