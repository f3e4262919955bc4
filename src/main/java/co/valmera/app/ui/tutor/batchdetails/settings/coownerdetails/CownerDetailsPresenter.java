/*
 * Sends co-owner messages to the attached view, each kind through a different view method, and
 * tracks one list position. The button label parameters are accepted but not used here. position
 * starts at -1, updatePosition sets it, and onCownerRemoved resets it.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails;

import javax.inject.Inject;

import app.injection.coowner.CownerDetailsMvp;
import app.injection.coowner.CownerDetailsView;
import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Presenter of the co-owner details screen: shows the co-owner, messages and warnings on the screen,
 * and keeps the position of the co-owner in the batch's list.
 */
public class CownerDetailsPresenter<V extends CownerDetailsMvp> extends BasePresenter<V>
        implements CownerDetailsView<V> {

    /**
     * -1 means that no position is held.
     */
    private int position = -1;

    @Inject
    public CownerDetailsPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showCownerInfo(String name, String mobile, String email, String image) {
        if (isViewAttached()) {
            getView().showTitle(name);
        }
    }

    @Override
    public void showCownerError(String message, String btnSucc, String btnErr) {
        if (isViewAttached()) {
            getView().onError(message);
        }
    }

    @Override
    public void showCownerDialog(String message, String btnSucc, String btnErr) {
        if (isViewAttached()) {
            getView().showMessage(message);
        }
    }

    @Override
    public void showCownerWarning(String message, String btnSucc, String btnErr) {
        if (isViewAttached()) {
            getView().showToastMessage(message);
        }
    }

    @Override
    public void onCownerRemoved(int position) {
        // Only a removal at the held position clears it. Removals elsewhere leave it unchanged.
        if (this.position == position) {
            this.position = -1;
        }
    }

    @Override
    public void updatePosition(int newPosition, int oldPosition) {
        // Adopts the new value when nothing is held or when the held one moved. Example: holding
        // 2, updatePosition(5, 2) gives 5 and updatePosition(5, 3) keeps 2. From -1, any call
        // stores newPosition.
        if (this.position == oldPosition || this.position == -1) {
            this.position = newPosition;
        }
    }

    @Override
    public void showMessage(int resId) {
        if (isViewAttached()) {
            // The resource id goes to showErrorCode, not to a text message.
            getView().showErrorCode(resId);
        }
    }
}
