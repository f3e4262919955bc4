package app.di.notifications;

import dagger.MembersInjector;

import app.di.notifications.m_2;

public final class NotificationInjector implements MembersInjector<NotificationFragment> {
  public static void injectPresenter(NotificationFragment instance,
      m_2<NotificationView> presenter) {
    instance.presenter = presenter;
  }
}
