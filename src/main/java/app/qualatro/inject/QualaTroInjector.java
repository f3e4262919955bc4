/*
 * Puts a CreditHistoryPresenter<CreditHistoryView> into QualaTroActivity's presenter field through
 * the static injectPresenter helper; the instance injectMembers method throws on any call.
 */
package app.qualatro.inject;

import co.valmera.app.ui.common.qualatro.QualaTroActivity;

import dagger.MembersInjector;

public final class QualaTroInjector implements MembersInjector<QualaTroActivity> {

    @Override
    public void injectMembers(QualaTroActivity activity) {
        // only the static helper below is used
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(QualaTroActivity activity, CreditHistoryPresenter<CreditHistoryView> presenter) {
        activity.presenter = presenter;
    }
}
