/*
 * Builds HomeworkDetailPresenter objects for dependency injection. create captures providers for
 * the API delegate, the schedulers and a CompositeDisposable. get resolves each provider once and
 * passes the three results to newInstance, which invokes the presenter constructor. The type
 * parameter V is bounded by ParticipantsContract, as in HomeworkDetailView.
 */
package app.homework.di;

import javax.inject.Provider;

import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter;
import io.reactivex.disposables.CompositeDisposable;
import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;

public final class HomeworkDetailPresenterFactory<V extends ParticipantsContract> implements
    Provider {
  public final Provider<ApiDelegate> apiProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomeworkDetailPresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Returns a newly constructed presenter on every call; the factory holds no instance between
   * calls.
   */
  @Override
  public HomeworkDetailPresenter<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ParticipantsContract> HomeworkDetailPresenterFactory<V> create(
      Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomeworkDetailPresenterFactory<>(apiProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Callable directly when all three dependencies are already resolved.
   */
  public static <V extends ParticipantsContract> HomeworkDetailPresenter<V> newInstance(
      ApiDelegate api, SchedulerProvider scheduler, CompositeDisposable compositeDisposable) {
    return new HomeworkDetailPresenter<>(api, scheduler, compositeDisposable);
  }
}
