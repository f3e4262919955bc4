/*
 * View callbacks for showing signup progress and for a successful signup.
 */
package app.signup.inject;

import app.ui.base.BottomSheetView;

public interface SignupView extends BottomSheetView {
    void showSignupProgress();

    void hideSignupProgress();

    void onSignupSuccess();
}
