/*
 * Creates InstructionsPresenter objects from three Dagger providers. create wraps the providers.
 * get draws an ApiDelegate, a SchedulerProvider and a CompositeDisposable, then passes them in
 * that order to newInstance, which calls the constructor. V is bounded by TestInstructionsView,
 * the same view type InstructionsView takes.
 */
package app.instructions.di;

import javax.inject.Provider;

import co.valmera.app.ui.student.cms.instructions.InstructionsPresenter;
import io.reactivex.disposables.CompositeDisposable;
import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;

public final class InstructionsPresenterFactory<V extends TestInstructionsView> implements
    Provider {
  /**
   * Read anew on every get, so the result depends on what each provider returns at that moment.
   */
  public final Provider<ApiDelegate> apiProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public InstructionsPresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Every call builds a separate presenter instance.
   */
  @Override
  public InstructionsPresenter<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends TestInstructionsView> InstructionsPresenterFactory<V> create(
      Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new InstructionsPresenterFactory<>(apiProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Static entry that skips the providers.
   */
  public static <V extends TestInstructionsView> InstructionsPresenter<V> newInstance(
      ApiDelegate api, SchedulerProvider scheduler, CompositeDisposable compositeDisposable) {
    return new InstructionsPresenter<>(api, scheduler, compositeDisposable);
  }
}
