package app.soldanix;

import co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings.SoldaNixSettingsActivity;

import dagger.MembersInjector;

public final class SoldaNixSettingsInjector implements MembersInjector<SoldaNixSettingsActivity> {
    public static void injectY(SoldaNixSettingsActivity instance, SoldaNixPresenterContract<SoldaNixView> maybeWithLatestFrom) {
        instance.presenter = maybeWithLatestFrom;
    }
}
