/*
 * Supplies StudentHwPresenter objects to Dagger. create wraps three providers in a factory, and
 * each get call pulls one value from every provider and passes them to newInstance, which runs the
 * presenter constructor. V only narrows the view type to an AssignmentDetailView and plays no part
 * in construction.
 */
package app.assignment;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenter;

public final class StudentHwPresenterFactory<V extends AssignmentDetailView> implements Provider<StudentHwPresenter<V>> {

  public final Provider<ApiDelegate> dataManager;
  public final Provider<SchedulerProvider> apiHelper;
  public final Provider<CompositeDisposable> analyticsHelper;

  public StudentHwPresenterFactory(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    this.dataManager = dataManager;
    this.apiHelper = apiHelper;
    this.analyticsHelper = analyticsHelper;
  }

  /**
   * Stores the providers without calling them, so building the factory never triggers a lookup.
   */
  public static <V extends AssignmentDetailView> StudentHwPresenterFactory<V> create(
    final Provider<ApiDelegate> dataManager,
    final Provider<SchedulerProvider> apiHelper,
    final Provider<CompositeDisposable> analyticsHelper
  ) {
    return new StudentHwPresenterFactory<>(dataManager, apiHelper, analyticsHelper);
  }

  public static <V extends AssignmentDetailView> StudentHwPresenter<V> newInstance(
    final ApiDelegate dataManager,
    final SchedulerProvider apiHelper,
    final CompositeDisposable analyticsHelper
  ) {
    return new StudentHwPresenter<>(
      dataManager,
      apiHelper,
      analyticsHelper
    );
  }

  /**
   * Returns a new presenter on every call; whether its dependencies are shared depends on what the
   * providers return.
   */
  @Override
  public StudentHwPresenter<V> get() {
    return newInstance(
      dataManager.get(),
      apiHelper.get(),
      analyticsHelper.get()
    );
  }
}
