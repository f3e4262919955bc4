/*
 * Builds AnnouncementSenderImpl instances for dependency injection from three providers, whose
 * values are passed straight to the constructor. create wraps the providers in a factory, and
 * newInstance constructs directly from values already in hand.
 */
package app.announcement;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class AnnouncementSenderFactory implements Provider<AnnouncementSenderImpl> {
  public final Provider<ApiDelegate> apiProvider;

  public final Provider<SchedulerProvider> sessionProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public AnnouncementSenderFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> sessionProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnnouncementSenderImpl get() {
    // Each get queries all three providers again and returns a new presenter, so this factory
    // itself never shares an instance between calls.
    return newInstance(apiProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }

  public static AnnouncementSenderFactory create(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> sessionProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    return new AnnouncementSenderFactory(apiProvider, sessionProvider, analyticsProvider);
  }

  public static AnnouncementSenderImpl newInstance(ApiDelegate api, SchedulerProvider session,
      CompositeDisposable analytics) {
    return new AnnouncementSenderImpl(api, session, analytics);
  }
}
