/*
 * Presenter contract for signup: it submits the full form and checks a single input string.
 */
package app.signup.inject;

import app.ui.base.BottomSheetPresenter;
import app.ui.base.BottomSheetView;

public interface SignupMvpPresenter<V extends BottomSheetView> extends BottomSheetPresenter<V> {

    /**
     * dob arrives as a long, not as a date object.
     */
    void submitSignup(int instituteId, int flowType, String name, String mobile, String email, String otp
            , String password, String confirmPasswrod, long dob, String gender);

    boolean isInputValid(String message);

}
