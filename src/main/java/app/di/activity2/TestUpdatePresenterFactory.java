/*
 * Supplies TestUpdateMvpPresenter<TestUpdateView> from a TestUpdatePresenter<TestUpdateView>
 * through ActivityModule.provideTestUpdatePresenter. The module and provider are final fields set
 * by the constructor, which create wraps, and get links them by fetching the presenter and calling
 * the static provide.
 */
package app.di.activity2;

import co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import testupdate.TestUpdateMvpPresenter;
import testupdate.TestUpdateView;

public final class TestUpdatePresenterFactory implements Provider<TestUpdateMvpPresenter<TestUpdateView>> {
  public final ActivityModule module;

  public final Provider<TestUpdatePresenter<TestUpdateView>> providerProvider;

  public TestUpdatePresenterFactory(ActivityModule module,
      Provider<TestUpdatePresenter<TestUpdateView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static TestUpdatePresenterFactory create(ActivityModule module,
      Provider<TestUpdatePresenter<TestUpdateView>> providerProvider) {
    return new TestUpdatePresenterFactory(module, providerProvider);
  }

  public static TestUpdateMvpPresenter<TestUpdateView> provide(ActivityModule instance,
      TestUpdatePresenter<TestUpdateView> provider) {
    // If the module returns null, checkNotNullFromProvides throws, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideTestUpdatePresenter(provider));
  }

  /**
   * Every call queries providerProvider again, so any reuse depends on it.
   */
  @Override
  public TestUpdateMvpPresenter<TestUpdateView> get() {
    return provide(module, providerProvider.get());
  }
}
