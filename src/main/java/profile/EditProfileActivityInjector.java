/*
 * Lets an injection framework put a prebuilt EditProfileView presenter into an EditProfileActivity
 * by calling injectPresenter.
 */
package profile;

import co.valmera.app.ui.common.profile.EditProfileActivity;

import dagger.MembersInjector;

public final class EditProfileActivityInjector implements MembersInjector<EditProfileActivity> {

    // Injection goes through the static injectPresenter method only.
    @Override
    public void injectMembers(EditProfileActivity instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(EditProfileActivity instance, EditProfileView<EditProfileMvpView> presenter) {
        // Assigns the field directly, with no null check. Calling it again replaces the earlier
        // presenter.
        instance.presenter = presenter;
    }
}
