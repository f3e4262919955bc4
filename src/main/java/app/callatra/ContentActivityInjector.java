/*
 * Sets the presenter field of ContentActivity from a supplied OrderView<CallaTraView>; the
 * injectMembers entry point throws, so callers must go through the static injectPresenter helper.
 */
package app.callatra;

import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity;

import dagger.MembersInjector;

public final class ContentActivityInjector implements MembersInjector<ContentActivity> {

    @Override
    public void injectMembers(ContentActivity activity) {
        // only the static helper below is used
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(ContentActivity activity, OrderView<CallaTraView> presenter) {
        activity.presenter = presenter;
    }
}
