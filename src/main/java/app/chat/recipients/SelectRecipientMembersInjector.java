package app.chat.recipients;

import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;

import dagger.MembersInjector;

public final class SelectRecipientMembersInjector implements MembersInjector<SelectRecipientActivity> {

  public static void injectPresenter(
    final SelectRecipientActivity view,
    final RecipientsPresenter<RecipientsView> presenter
  ) {
    view.presenter = presenter;
  }
}
