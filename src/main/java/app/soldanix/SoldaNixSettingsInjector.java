/*
 * Sets the presenter field of SoldaNixSettingsActivity through injectPresenter. Calling
 * injectMembers always throws UnsupportedOperationException, so the static method is the only way
 * this class fills the field.
 */
package app.soldanix;

import co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings.SoldaNixSettingsActivity;

import dagger.MembersInjector;

public final class SoldaNixSettingsInjector implements MembersInjector<SoldaNixSettingsActivity> {
    @Override
    public void injectMembers(SoldaNixSettingsActivity instance) {
        // Injection goes through the static method below.
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(SoldaNixSettingsActivity instance, SoldaNixPresenterContract<SoldaNixView> presenter) {
        instance.presenter = presenter;
    }
}
