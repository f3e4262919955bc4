/*
 * Assigns an OrderViewV2<CheckoutView> to OnlineBatchDetailActivity's presenter field through the
 * static injectPresenter; calling the instance injectMembers method instead throws
 * UnsupportedOperationException.
 */
package app.callatra;

import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;

import dagger.MembersInjector;

public final class OnlineBatchDetailInjector implements MembersInjector<OnlineBatchDetailActivity> {

    public static void injectPresenter(OnlineBatchDetailActivity activity, OrderViewV2<CheckoutView> presenter) {
        activity.presenter = presenter;
    }

    @Override
    public void injectMembers(OnlineBatchDetailActivity activity) {
        // only the static helper above is used
        throw new UnsupportedOperationException();
    }
}
