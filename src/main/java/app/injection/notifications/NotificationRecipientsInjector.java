package app.injection.notifications;

import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;

import dagger.MembersInjector;

public final class NotificationRecipientsInjector implements MembersInjector<NotificationRecipientsActivity> {

  public static void injectPresenter(NotificationRecipientsActivity instance, RecipientsPresenter<RecipientsView> presenter) {
    instance.presenter = presenter;
  }
}
