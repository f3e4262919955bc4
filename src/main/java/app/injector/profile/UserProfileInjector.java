/*
 * Assigns the jsonRequestBody field of UserProfileActivity through the static
 * injectJsonRequestBody. The instance method injectMembers always throws
 * UnsupportedOperationException instead of injecting anything.
 */
package app.injector.profile;

import co.valmera.app.ui.common.userprofile.UserProfileActivity;

import dagger.MembersInjector;

public final class UserProfileInjector implements MembersInjector<UserProfileActivity> {
    @Override
    public void injectMembers(UserProfileActivity instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectJsonRequestBody(UserProfileActivity instance, JsonRequestBody<ProfileView> jsonRequestBody) {
        instance.jsonRequestBody = jsonRequestBody;
    }
}
