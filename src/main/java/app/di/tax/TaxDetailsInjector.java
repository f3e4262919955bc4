/*
 * Sets the presenter on a TaxDetailsActivity. injectMembers does nothing, so only a call to the
 * static injectPresenter assigns the presenter field.
 */
package app.di.tax;

import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;

import dagger.MembersInjector;

public final class TaxDetailsInjector implements MembersInjector<TaxDetailsActivity> {

    @Override
    public void injectMembers(TaxDetailsActivity instance) {
        // Members are set through injectPresenter.
    }

    public static void injectPresenter(TaxDetailsActivity instance, TaxDetailsPresenter<TaxDetailsView> presenter) {
        instance.presenter = presenter;
    }
}
