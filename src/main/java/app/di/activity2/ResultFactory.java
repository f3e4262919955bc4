/*
 * Provides TestStatsPresenterContract<TestStatsView> by passing a
 * TestStatsPresenter<TestStatsView> to ActivityModule.provideTestStatsPresenter. get pulls the
 * presenter from providerProvider and hands it with the stored module to the static provide, which
 * code holding both can also call directly.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import app.injection.videostore.TestStatsPresenter;
import app.injection.videostore.TestStatsPresenterContract;
import app.injection.videostore.TestStatsView;
import javax.inject.Provider;

public final class ResultFactory implements Provider<TestStatsPresenterContract<TestStatsView>> {
  public final ActivityModule module;

  public final Provider<TestStatsPresenter<TestStatsView>> providerProvider;

  public ResultFactory(ActivityModule module,
      Provider<TestStatsPresenter<TestStatsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ResultFactory create(ActivityModule module,
      Provider<TestStatsPresenter<TestStatsView>> providerProvider) {
    return new ResultFactory(module, providerProvider);
  }

  public static TestStatsPresenterContract<TestStatsView> provide(ActivityModule instance,
      TestStatsPresenter<TestStatsView> provider) {
    // checkNotNullFromProvides throws when the module returns null, so no null contract is handed
    // out.
    return Preconditions.checkNotNullFromProvides(instance.provideTestStatsPresenter(provider));
  }

  /**
   * Each call reaches providerProvider anew, and no instance is kept here.
   */
  @Override
  public TestStatsPresenterContract<TestStatsView> get() {
    return provide(module, providerProvider.get());
  }
}
