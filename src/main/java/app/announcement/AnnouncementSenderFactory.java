package app.announcement;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import schedulers.SchedulerProvider;

public final class AnnouncementSenderFactory implements Provider<AnnouncementSenderImpl> {
  public final Provider<ApiDelegate> apiProvider;

  public final Provider<SchedulerProvider> sessionProvider;

  public final Provider<ju.a_2> analyticsProvider;

  public AnnouncementSenderFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> sessionProvider,
      Provider<ju.a_2> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnnouncementSenderImpl get() {
    return newInstance(apiProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }

  public static AnnouncementSenderFactory create(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> sessionProvider,
      Provider<ju.a_2> analyticsProvider) {
    return new AnnouncementSenderFactory(apiProvider, sessionProvider, analyticsProvider);
  }

  public static AnnouncementSenderImpl newInstance(ApiDelegate api, SchedulerProvider session,
      ju.a_2 analytics) {
    return new AnnouncementSenderImpl(api, session, analytics);
  }
}
