/*
 * Creates EnquiryPresenter instances for injection. The three providers given to create are
 * stored, and each get call resolves them once and passes the results through newInstance to the
 * constructor. V is bounded by EnquiryView and fixes only the presenter's view type.
 */
package app.enquiry;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class EnquiryPresenterFactory<V extends EnquiryView> implements Provider<EnquiryPresenter<V>> {

  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<CompositeDisposable> analyticsHelper;

  public EnquiryPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  public static <V extends EnquiryView> EnquiryPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    return new EnquiryPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V extends EnquiryView> EnquiryPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final CompositeDisposable analyticsHelper
  ) {
    return new EnquiryPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  /**
   * The provider lookups happen here, on every call and in field order; if a provider throws, get
   * fails before any presenter exists.
   */
  @Override
  public EnquiryPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
