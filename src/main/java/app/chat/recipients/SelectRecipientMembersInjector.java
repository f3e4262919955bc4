/*
 * Writes the presenter into SelectRecipientActivity through the static injectPresenter.
 * injectMembers has an empty body, so calling it leaves the presenter field as it was.
 */
package app.chat.recipients;

import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;

import dagger.MembersInjector;

public final class SelectRecipientMembersInjector implements MembersInjector<SelectRecipientActivity> {

  @Override
  public void injectMembers(SelectRecipientActivity instance) {
    // Members are set through the static methods below.
  }

  public static void injectPresenter(
    final SelectRecipientActivity view,
    final RecipientsPresenter<RecipientsView> presenter
  ) {
    view.presenter = presenter;
  }
}
