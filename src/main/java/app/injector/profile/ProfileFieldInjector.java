/*
 * Sets the jsonRequestBody field of EducationProfileActivity through injectJsonRequestBody.
 * injectMembers always throws UnsupportedOperationException, so only the static method assigns the
 * field.
 */
package app.injector.profile;

import dagger.MembersInjector;

public final class ProfileFieldInjector implements MembersInjector<EducationProfileActivity> {
    @Override
    public void injectMembers(EducationProfileActivity instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectJsonRequestBody(EducationProfileActivity instance, JsonRequestBody<ProfileView> jsonRequestBody) {
        instance.jsonRequestBody = jsonRequestBody;
    }
}
