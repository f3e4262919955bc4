/*
 * Assigns a NotificationContract presenter to a NotificationsFragment's presenter field through
 * the static injectPresenter, since injectMembers leaves the fragment unchanged.
 */
package app.di.notifications;

import dagger.MembersInjector;

public final class NotificationInjector implements MembersInjector<NotificationsFragment> {

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Members are set through the static methods below.
  }
  public static void injectPresenter(NotificationsFragment instance,
      NotificationContract<NotificationView> presenter) {
    instance.presenter = presenter;
  }
}
