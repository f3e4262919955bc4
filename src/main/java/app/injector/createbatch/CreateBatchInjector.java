/*
 * Assigns the view field of CreateBatchActivity through injectView. injectMembers always throws
 * UnsupportedOperationException, so the static method is the only route this class offers.
 */
package app.injector.createbatch;

import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;

import dagger.MembersInjector;

public final class CreateBatchInjector implements MembersInjector<CreateBatchActivity> {
    @Override
    public void injectMembers(CreateBatchActivity instance) {
        // Injection goes through the static method below.
        throw new UnsupportedOperationException();
    }

    public static void injectView(CreateBatchActivity instance, CreateBatchView<BatchView> view) {
        instance.view = view;
    }
}
