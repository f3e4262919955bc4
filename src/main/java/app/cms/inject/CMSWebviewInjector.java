/*
 * Stores a CMSWebviewPresenter<Object> in CMSWebviewActivity's presenter field via the static
 * injectDependency helper; the MembersInjector method itself throws on every call.
 */
package app.cms.inject;

import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;

import dagger.MembersInjector;

public final class CMSWebviewInjector implements MembersInjector<CMSWebviewActivity> {

    @Override
    public void injectMembers(CMSWebviewActivity activity) {
        // only the static helper below is used
        throw new UnsupportedOperationException();
    }

    public static void injectDependency(CMSWebviewActivity activity, CMSWebviewPresenter<Object> presenter) {
        activity.presenter = presenter;
    }
}
