/*
 * Creates EditTestMarksPresenter objects for Dagger. create stores providers for the API delegate,
 * the schedulers and a CompositeDisposable. get resolves each once, and newInstance passes the
 * three values to the presenter constructor. V is bounded by TestStatsView, the view type the
 * fragment's presenter field also uses.
 */
package app.testmarks.di;

import javax.inject.Provider;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter;
import io.reactivex.disposables.CompositeDisposable;
import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;

public final class EditTestMarksPresenterFactory<V extends TestStatsView> implements
    Provider {
  /**
   * Fixed at construction; the factory never reassigns them.
   */
  public final Provider<ApiDelegate> apiProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditTestMarksPresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Returns a new presenter per call, each built with the values the providers give at that call.
   */
  @Override
  public EditTestMarksPresenter<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends TestStatsView> EditTestMarksPresenterFactory<V> create(
      Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditTestMarksPresenterFactory<>(apiProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Static path for building the presenter without providers.
   */
  public static <V extends TestStatsView> EditTestMarksPresenter<V> newInstance(ApiDelegate api,
      SchedulerProvider scheduler, CompositeDisposable compositeDisposable) {
    return new EditTestMarksPresenter<>(api, scheduler, compositeDisposable);
  }
}
