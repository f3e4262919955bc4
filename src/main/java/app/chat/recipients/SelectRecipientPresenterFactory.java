/*
 * Supplies RecipientsPresenterImpl objects to Dagger. create stores the three providers, and every
 * get call asks each provider for one value and passes them to newInstance, which runs the
 * presenter constructor. No presenter is cached, so two get calls give two distinct presenters.
 */
package app.chat.recipients;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class SelectRecipientPresenterFactory<V extends RecipientsView> implements Provider<RecipientsPresenterImpl<V>> {

  /**
   * These are kept as providers rather than values, so nothing is resolved until get runs;
   * apiHelper carries the SchedulerProvider and analyticsHelper carries the CompositeDisposable.
   */
  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<CompositeDisposable> analyticsHelper;

  public SelectRecipientPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V extends RecipientsView> SelectRecipientPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    return new SelectRecipientPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V extends RecipientsView> RecipientsPresenterImpl<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final CompositeDisposable analyticsHelper
  ) {
    return new RecipientsPresenterImpl<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  @Override
  public RecipientsPresenterImpl<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
