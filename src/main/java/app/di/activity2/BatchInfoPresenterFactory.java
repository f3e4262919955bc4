/*
 * Builds the BatchDetailsView<BatchInfoScreen> binding from a BatchInfoPresenter<BatchInfoScreen>,
 * which ActivityModule.provideBatchInfoPresenter receives and returns as the wider type. Data
 * flows one way: get asks providerProvider for the presenter, then calls the static provide with
 * the stored module.
 */
package app.di.activity2;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.injection.batchinfo.BatchDetailsView;
import app.injection.batchinfo.BatchInfoScreen;

public final class BatchInfoPresenterFactory implements Provider<BatchDetailsView<BatchInfoScreen>> {
  public final ActivityModule module;

  public final Provider<BatchInfoPresenter<BatchInfoScreen>> providerProvider;

  public BatchInfoPresenterFactory(ActivityModule module,
      Provider<BatchInfoPresenter<BatchInfoScreen>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static BatchInfoPresenterFactory create(ActivityModule module,
      Provider<BatchInfoPresenter<BatchInfoScreen>> providerProvider) {
    return new BatchInfoPresenterFactory(module, providerProvider);
  }

  public static BatchDetailsView<BatchInfoScreen> provide(ActivityModule instance,
      BatchInfoPresenter<BatchInfoScreen> provider) {
    // checkNotNullFromProvides throws when the module method yields null, so a null fails here
    // rather than reaching the caller of get.
    return Preconditions.checkNotNullFromProvides(instance.provideBatchInfoPresenter(provider));
  }

  /**
   * Each call reaches providerProvider again, so any reuse of one presenter depends on that
   * provider and the module, not on this class.
   */
  @Override
  public BatchDetailsView<BatchInfoScreen> get() {
    return provide(module, providerProvider.get());
  }
}
