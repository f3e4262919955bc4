/*
 * Returns BatchCodeMvpPresenter<BatchCodeMvpView>: get fetches a
 * BatchCodePresenter<BatchCodeMvpView> from providerProvider, and provide passes it to
 * ActivityModule.provideBatchCodePresenter. Both fields are public and final, set once by the
 * constructor or create.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.batchcode.BatchCodeMvpPresenter;
import app.batchcode.BatchCodeMvpView;
import app.batchcode.BatchCodePresenter;

public final class FilterFactory implements Provider<BatchCodeMvpPresenter<BatchCodeMvpView>> {
  public final ActivityModule module;

  public final Provider<BatchCodePresenter<BatchCodeMvpView>> providerProvider;

  public FilterFactory(ActivityModule module,
      Provider<BatchCodePresenter<BatchCodeMvpView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static FilterFactory create(ActivityModule module,
      Provider<BatchCodePresenter<BatchCodeMvpView>> providerProvider) {
    return new FilterFactory(module, providerProvider);
  }

  public static BatchCodeMvpPresenter<BatchCodeMvpView> provide(ActivityModule instance,
      BatchCodePresenter<BatchCodeMvpView> provider) {
    // If the module gives back null, checkNotNullFromProvides throws, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBatchCodePresenter(provider));
  }

  /**
   * Each call asks providerProvider anew, because this class holds no cached presenter.
   */
  @Override
  public BatchCodeMvpPresenter<BatchCodeMvpView> get() {
    return provide(module, providerProvider.get());
  }
}
