package app.courseoverview;

import dagger.MembersInjector;

import app.network.api.ApiDelegate;

public final class SettingsInjector implements MembersInjector<SettingsActivity> {
    public static void injectI(SettingsActivity instance, ApiDelegate areDimensionsValid) {
        instance.apiDelegate = areDimensionsValid;
    }

    public static void injectH(SettingsActivity instance, SettingsMvpPresenter<SettingsView> maybeWithLatestFrom) {
        instance.presenter = maybeWithLatestFrom;
    }
}
