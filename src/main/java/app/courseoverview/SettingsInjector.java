/*
 * Sets the apiDelegate and presenter fields of a SettingsActivity through two static methods.
 * injectMembers does nothing, so those fields keep their previous values unless the static methods
 * are called.
 */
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
    public static void injectApiDelegate(SettingsActivity instance, ApiDelegate apiDelegate) {
        instance.apiDelegate = apiDelegate;
    }

    public static void injectPresenter(SettingsActivity instance, SettingsPresenter<SettingsView> presenter) {
        instance.presenter = presenter;
    }
}
