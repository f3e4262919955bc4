package app.di.notifications;

import dagger.MembersInjector;

public final class NotificationInjector implements MembersInjector<NotificationsFragment> {
  public static void injectPresenter(NotificationsFragment instance,
      NotificationContract<NotificationView> presenter) {
    instance.presenter = presenter;
  }
}
