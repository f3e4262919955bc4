package app.enquiry;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;

import dagger.MembersInjector;

public final class EnquiryDetailsMembersInjector implements MembersInjector<EnquiryDetailsActivity> {

  public static void injectPresenter(
    final EnquiryDetailsActivity view,
    final EnquiryPresenterContract<EnquiryView> presenter
  ) {
    view.presenter = presenter;
  }
}
