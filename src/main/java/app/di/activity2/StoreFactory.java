/*
 * Supplies TimingPresenter<BatchTimingView> from a BatchTimingPresenter<BatchTimingView> via
 * ActivityModule.provideTimingPresenter. get resolves the presenter from providerProvider, then
 * passes it with the stored module to provide, which performs the call and the null check.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import batch.timing.BatchTimingPresenter;
import batch.timing.BatchTimingView;
import batch.timing.TimingPresenter;

public final class StoreFactory implements Provider<TimingPresenter<BatchTimingView>> {
  public final ActivityModule module;

  public final Provider<BatchTimingPresenter<BatchTimingView>> providerProvider;

  public StoreFactory(ActivityModule module,
      Provider<BatchTimingPresenter<BatchTimingView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static StoreFactory create(ActivityModule module,
      Provider<BatchTimingPresenter<BatchTimingView>> providerProvider) {
    return new StoreFactory(module, providerProvider);
  }

  public static TimingPresenter<BatchTimingView> provide(ActivityModule instance,
      BatchTimingPresenter<BatchTimingView> provider) {
    // A null from the module is rejected by checkNotNullFromProvides with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideTimingPresenter(provider));
  }

  /**
   * Each call goes through the inner provider again.
   */
  @Override
  public TimingPresenter<BatchTimingView> get() {
    return provide(module, providerProvider.get());
  }
}
