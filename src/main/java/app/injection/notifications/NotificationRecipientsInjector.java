/*
 * Assigns a RecipientsPresenter typed with RecipientsView to NotificationRecipientsActivity's
 * presenter field through the static injectPresenter. injectMembers is empty and changes nothing.
 */
package app.injection.notifications;

import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;

import dagger.MembersInjector;

public final class NotificationRecipientsInjector implements MembersInjector<NotificationRecipientsActivity> {

  @Override
  public void injectMembers(NotificationRecipientsActivity instance) {
    // Members are set through the static methods below.
  }

  /**
   * The field sits in another package, so it has to be public.
   */
  public static void injectPresenter(NotificationRecipientsActivity instance, RecipientsPresenter<RecipientsView> presenter) {
    instance.presenter = presenter;
  }
}
