/*
 * Contract for an edit-profile presenter typed to an EditProfileMvpView. It adds to
 * BottomSheetPresenter getters for five profile fields, a check on one EditText, a progress call,
 * and a six-argument profile update.
 */
package profile;

import android.widget.EditText;

import app.ui.base.BottomSheetPresenter;

public interface EditProfileView<V extends EditProfileMvpView> extends BottomSheetPresenter<V> {
    String getAddress();

    String getEmail();

    String getGender();

    String getMobile();

    String getName();

    boolean validateField(EditText editText);

    void showProgress();

    void updateProfile(String name, String email, String mobile, String gender, String address, String avatar);
}
