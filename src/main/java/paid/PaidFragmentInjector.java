package paid;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;

import dagger.MembersInjector;

public final class PaidFragmentInjector implements MembersInjector<PaidFragment> {
  public static void injectPresenter(PaidFragment instance, PaidView<ParticipantsView> presenter) {
    instance.presenter = presenter;
  }
}
