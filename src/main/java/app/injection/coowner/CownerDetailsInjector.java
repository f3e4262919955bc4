/*
 * Assigns a CownerDetailsView presenter typed with CownerDetailsMvp to CownerDetailsActivity; use
 * injectPresenter, because injectMembers throws UnsupportedOperationException.
 */
package app.injection.coowner;

import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;

import dagger.MembersInjector;

public final class CownerDetailsInjector implements MembersInjector<CownerDetailsActivity> {
  @Override
  public void injectMembers(CownerDetailsActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * The activity is in another package, so its presenter field must be public.
   */
  public static void injectPresenter(CownerDetailsActivity instance,
      CownerDetailsView<CownerDetailsMvp> presenter) {
    instance.presenter = presenter;
  }
}
