/*
 * Builds AddCategoryPresenterImpl instances for injection. create keeps three providers. get reads
 * an ApiDelegate, a SchedulerProvider and a CompositeDisposable from them and passes them to
 * newInstance, which runs the AddCategoryPresenterImpl constructor. V is bounded by
 * AddCategoryView.
 */
package app.selecttags.di;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;

public final class SelectTagsPresenterFactory<V extends AddCategoryView> implements Provider {
  public final Provider<ApiDelegate> apiProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectTagsPresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Declared to return the implementation class, while the activity field takes the
   * AddCategoryPresenter type.
   */
  @Override
  public AddCategoryPresenterImpl<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends AddCategoryView> SelectTagsPresenterFactory<V> create(
      Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectTagsPresenterFactory<>(apiProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Each call, whether direct or via get, constructs a new AddCategoryPresenterImpl.
   */
  public static <V extends AddCategoryView> AddCategoryPresenterImpl<V> newInstance(ApiDelegate api,
      SchedulerProvider scheduler,
      CompositeDisposable compositeDisposable) {
    return new AddCategoryPresenterImpl<>(api, scheduler, compositeDisposable);
  }
}
