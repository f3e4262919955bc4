/*
 * Produces NotificationPresenter objects for a view type V bounded by NotificationView. The three
 * Providers are stored at construction. get() reads one value from each and passes them to
 * newInstance, which builds the presenter. V is chosen by the caller of create() or the
 * constructor and only narrows the presenter's type.
 */
package app.di.notifications;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class NotificationFactory<V extends NotificationView> implements Provider<NotificationPresenter<V>> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public NotificationFactory(Provider<ApiDelegate> dataProvider,
      Provider<SchedulerProvider> networkProvider, Provider<CompositeDisposable> analyticsProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends NotificationView> NotificationFactory<V> create(
      Provider<ApiDelegate> dataProvider, Provider<SchedulerProvider> networkProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    return new NotificationFactory<V>(dataProvider, networkProvider, analyticsProvider);
  }

  /**
   * Here SchedulerProvider comes before CompositeDisposable, matching the NotificationPresenter
   * constructor; the other factories do not all use this order.
   */
  public static <V extends NotificationView> NotificationPresenter<V> newInstance(
      ApiDelegate data, SchedulerProvider networkSchedulers, CompositeDisposable analyticsDisposable) {
    return new NotificationPresenter<V>(data, networkSchedulers, analyticsDisposable);
  }

  @Override
  public NotificationPresenter<V> get() {
    return newInstance(dataProvider.get(), networkProvider.get(), analyticsProvider.get());
  }
}
