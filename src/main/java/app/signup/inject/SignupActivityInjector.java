/*
 * Places a SignupMvpPresenter<SignupView> in SignupActivity's presenter field using the static
 * injectPresenter helper; injectMembers throws instead of injecting anything.
 */
package app.signup.inject;

import co.valmera.app.ui.common.signup.SignupActivity;

import dagger.MembersInjector;

public final class SignupActivityInjector implements MembersInjector<SignupActivity> {

    @Override
    public void injectMembers(SignupActivity activity) {
        // only the static helper below is used
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(SignupActivity activity, SignupMvpPresenter<SignupView> presenter) {
        activity.presenter = presenter;
    }
}
