/*
 * Dependency-injection provider that builds a new OnlineCoursesPresenter for a view type V on each
 * get, from three providers queried at that moment. create wraps the providers, and newInstance
 * constructs directly from values already in hand.
 */
package app.courses.online;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class PresenterFactory<V extends OnlineCoursesView> implements Provider<OnlineCoursesPresenter<V>> {
  public final Provider<ApiDelegate> apiProvider;

  public final Provider<SchedulerProvider> sessionProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public PresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> sessionProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnlineCoursesPresenter<V> get() {
    return newInstance(apiProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }

  /**
   * The caller chooses V at creation, so one factory class serves any OnlineCoursesView subtype
   * while the three dependencies stay the same.
   */
  public static <V extends OnlineCoursesView> PresenterFactory<V> create(
      Provider<ApiDelegate> apiProvider, Provider<SchedulerProvider> sessionProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    return new PresenterFactory<V>(apiProvider, sessionProvider, analyticsProvider);
  }

  public static <V extends OnlineCoursesView> OnlineCoursesPresenter<V> newInstance(
      ApiDelegate api, SchedulerProvider session, CompositeDisposable analytics) {
    return new OnlineCoursesPresenter<V>(api, session, analytics);
  }
}
