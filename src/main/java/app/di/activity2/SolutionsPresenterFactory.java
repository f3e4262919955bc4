/*
 * Provides SolutionsMvpPresenter<SolutionsView> by handing a SolutionsPresenter<SolutionsView> to
 * ActivityModule.provideSolutionsPresenter. The constructor and create both just store the module
 * and provider, and get combines them by resolving the presenter and calling the static provide.
 */
package app.di.activity2;

import co.valmera.app.ui.student.cms.solutions.SolutionsPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import solutions.SolutionsMvpPresenter;
import solutions.SolutionsView;

public final class SolutionsPresenterFactory implements Provider<SolutionsMvpPresenter<SolutionsView>> {
  public final ActivityModule module;

  public final Provider<SolutionsPresenter<SolutionsView>> providerProvider;

  public SolutionsPresenterFactory(ActivityModule module,
      Provider<SolutionsPresenter<SolutionsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static SolutionsPresenterFactory create(ActivityModule module,
      Provider<SolutionsPresenter<SolutionsView>> providerProvider) {
    return new SolutionsPresenterFactory(module, providerProvider);
  }

  public static SolutionsMvpPresenter<SolutionsView> provide(ActivityModule instance,
      SolutionsPresenter<SolutionsView> provider) {
    // checkNotNullFromProvides throws if provideSolutionsPresenter returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSolutionsPresenter(provider));
  }

  /**
   * No caching happens here, so every call repeats the provider lookup and the module call.
   */
  @Override
  public SolutionsMvpPresenter<SolutionsView> get() {
    return provide(module, providerProvider.get());
  }
}
