/*
 * Sets the presenter on a CommonOnlinePayActivity. injectMembers leaves the activity untouched, so
 * the presenter field changes only when the static injectPresenter is called with a
 * BottomSheetPresenter for a BottomSheetView.
 */
package app.di.payment;

import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;

import dagger.MembersInjector;

import app.ui.base.BottomSheetPresenter;
import app.ui.base.BottomSheetView;

public final class CommonOnlinePayInjector implements MembersInjector<CommonOnlinePayActivity> {

    @Override
    public void injectMembers(CommonOnlinePayActivity instance) {
        // Members are set through injectPresenter.
    }

    public static void injectPresenter(CommonOnlinePayActivity instance, BottomSheetPresenter<BottomSheetView> presenter) {
        instance.presenter = presenter;
    }
}
