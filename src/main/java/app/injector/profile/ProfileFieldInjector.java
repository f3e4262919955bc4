package app.injector.profile;

import dagger.MembersInjector;

public final class ProfileFieldInjector implements MembersInjector<EducationProfileActivity> {
    public static void injectL(EducationProfileActivity instance, JsonRequestBody<ProfileView> jsonRequestBody) {
        instance.jsonRequestBody = jsonRequestBody;
    }
}
