package app.courseoverview;

import dagger.MembersInjector;

import app.network.api.ApiDelegate;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import co.valmera.app.ui.common.settings.SettingsActivity;

public final class SettingsInjector implements MembersInjector<SettingsActivity> {

    @Override
    public void injectMembers(SettingsActivity instance) {
        // Members are set through the static methods below.
    }
    public static void injectI(SettingsActivity instance, ApiDelegate areDimensionsValid) {
        instance.apiDelegate = areDimensionsValid;
    }

    public static void injectH(SettingsActivity instance, SettingsPresenter<SettingsView> maybeWithLatestFrom) {
        instance.presenter = maybeWithLatestFrom;
    }
}
