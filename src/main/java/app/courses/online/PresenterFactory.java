package app.courses.online;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import schedulers.SchedulerProvider;

public final class PresenterFactory<V extends HomeworkViewModel> implements Provider<OnlineCoursesPresenter<V>> {
  public final Provider<ApiDelegate> apiProvider;

  public final Provider<SchedulerProvider> sessionProvider;

  public final Provider<ju.a_2> analyticsProvider;

  public PresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> sessionProvider,
      Provider<ju.a_2> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnlineCoursesPresenter<V> get() {
    return newInstance(apiProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }

  public static <V extends HomeworkViewModel> PresenterFactory<V> create(
      Provider<ApiDelegate> apiProvider, Provider<SchedulerProvider> sessionProvider,
      Provider<ju.a_2> analyticsProvider) {
    return new PresenterFactory<V>(apiProvider, sessionProvider, analyticsProvider);
  }

  public static <V extends HomeworkViewModel> OnlineCoursesPresenter<V> newInstance(
      ApiDelegate api, SchedulerProvider session, ju.a_2 analytics) {
    return new OnlineCoursesPresenter<V>(api, session, analytics);
  }
}
