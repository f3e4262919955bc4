/*
 * Fills BatchInfoFragment's presenter field for dependency injection; only the static
 * injectPresenter does this, because injectMembers throws UnsupportedOperationException.
 */
package app.injection.batchinfo;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import dagger.MembersInjector;

public final class BatchInfoInjector implements MembersInjector<BatchInfoFragment> {
  @Override
  public void injectMembers(BatchInfoFragment instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * The fragment lives in another package, so its presenter field must be public for this
   * assignment to compile.
   */
  public static void injectPresenter(BatchInfoFragment instance,
      BatchDetailsView<BatchInfoScreen> presenter) {
    instance.presenter = presenter;
  }
}
