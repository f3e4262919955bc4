/*
 * Supplies EditStudentParentPresenter instances to Dagger. The static create stores three
 * providers. get takes one ApiDelegate, SchedulerProvider and CompositeDisposable from them and
 * hands all three to newInstance, which constructs the presenter. V must extend
 * EditStudentParentCallbacks, matching the bound on EditStudentParentView.
 */
package app.editparent.di;

import javax.inject.Provider;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter;
import io.reactivex.disposables.CompositeDisposable;
import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;

public final class EditStudentParentPresenterFactory<V extends EditStudentParentCallbacks> implements
    Provider {
  /**
   * Public final fields, set once in the constructor and read on each get.
   */
  public final Provider<ApiDelegate> apiProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditStudentParentPresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * No caching: two calls produce two presenters, each from its own provider lookups.
   */
  @Override
  public EditStudentParentPresenter<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends EditStudentParentCallbacks> EditStudentParentPresenterFactory<V> create(
      Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditStudentParentPresenterFactory<>(apiProvider, schedulerProvider,
        compositeDisposableProvider);
  }

  /**
   * Static, so callers holding the dependencies can skip the providers.
   */
  public static <V extends EditStudentParentCallbacks> EditStudentParentPresenter<V> newInstance(
      ApiDelegate api, SchedulerProvider scheduler, CompositeDisposable compositeDisposable) {
    return new EditStudentParentPresenter<>(api, scheduler, compositeDisposable);
  }
}
