/*
 * Supplies BatchUpdateMvpPresenter<BatchUpdateView> from a BatchUpdatePresenter<BatchUpdateView>
 * via ActivityModule.provideBatchUpdatePresenter. The static provide holds the whole conversion,
 * so code that already has the module and a presenter can call it without building a factory, and
 * get just feeds it from the stored fields.
 */
package app.di.activity2;

import co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import batchupdate.BatchUpdateMvpPresenter;
import batchupdate.BatchUpdateView;

public final class BatchUpdatePresenterFactory implements Provider<BatchUpdateMvpPresenter<BatchUpdateView>> {
  public final ActivityModule module;

  public final Provider<BatchUpdatePresenter<BatchUpdateView>> providerProvider;

  public BatchUpdatePresenterFactory(ActivityModule module,
      Provider<BatchUpdatePresenter<BatchUpdateView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static BatchUpdatePresenterFactory create(ActivityModule module,
      Provider<BatchUpdatePresenter<BatchUpdateView>> providerProvider) {
    return new BatchUpdatePresenterFactory(module, providerProvider);
  }

  public static BatchUpdateMvpPresenter<BatchUpdateView> provide(ActivityModule instance,
      BatchUpdatePresenter<BatchUpdateView> provider) {
    // Throws from checkNotNullFromProvides if provideBatchUpdatePresenter returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBatchUpdatePresenter(provider));
  }

  /**
   * No result is cached here, so repeated calls repeat both the provider lookup and the module
   * call.
   */
  @Override
  public BatchUpdateMvpPresenter<BatchUpdateView> get() {
    return provide(module, providerProvider.get());
  }
}
