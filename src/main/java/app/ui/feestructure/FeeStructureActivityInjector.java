/*
 * Lets an injection framework set the presenter on a FeeStructureActivity by calling
 * injectPresenter with a presenter it has already built.
 */
package app.ui.feestructure;

import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity;

import dagger.MembersInjector;

public final class FeeStructureActivityInjector implements MembersInjector<FeeStructureActivity> {

    // Injection goes through the static injectPresenter method only.
    @Override
    public void injectMembers(FeeStructureActivity instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(FeeStructureActivity instance, FeeStructurePresenter<FeeStructureView> presenter) {
        // Writes the presenter field directly, with no null check. A second call replaces the
        // earlier presenter.
        instance.presenter = presenter;
    }
}
