/*
 * Stores the presenter in EnquiryDetailsActivity only through the static injectPresenter, which is
 * a direct field write. Calling injectMembers instead throws UnsupportedOperationException and
 * leaves the field untouched.
 */
package app.enquiry;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;

import dagger.MembersInjector;

public final class EnquiryDetailsMembersInjector implements MembersInjector<EnquiryDetailsActivity> {
  @Override
  public void injectMembers(EnquiryDetailsActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(
    final EnquiryDetailsActivity view,
    final EnquiryPresenterContract<EnquiryView> presenter
  ) {
    view.presenter = presenter;
  }
}
