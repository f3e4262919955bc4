/*
 * Declares no behaviour beyond BasePresenter, so any methods TestReportView requires come from
 * there. The @Inject constructor lets Dagger build it and forwards all three dependencies
 * unchanged to BasePresenter.
 */
package app.injection.cms;

import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class TestReportPresenter<V> extends BasePresenter<V> implements TestReportView<V> {

  @Inject
  public TestReportPresenter(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final CompositeDisposable analyticsHelper
  ) {
    super(dataManager, apiHelper, analyticsHelper);
  }
}
