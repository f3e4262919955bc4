/*
 * Yields CardActionView<WelleNiaView> by passing a WelleNiaPresenter<WelleNiaView> to
 * ActivityModule.provideWelleNiaPresenter. get pulls the presenter from providerProvider and calls
 * provide, which can also be used on its own when a module and a presenter are already at hand.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.wellenia.CardActionView;
import app.wellenia.WelleNiaPresenter;
import app.wellenia.WelleNiaView;

public final class ObservableListFactory implements Provider<CardActionView<WelleNiaView>> {
  public final ActivityModule module;

  public final Provider<WelleNiaPresenter<WelleNiaView>> providerProvider;

  public ObservableListFactory(ActivityModule module,
      Provider<WelleNiaPresenter<WelleNiaView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ObservableListFactory create(ActivityModule module,
      Provider<WelleNiaPresenter<WelleNiaView>> providerProvider) {
    return new ObservableListFactory(module, providerProvider);
  }

  public static CardActionView<WelleNiaView> provide(ActivityModule instance,
      WelleNiaPresenter<WelleNiaView> provider) {
    // checkNotNullFromProvides rejects a null return from the module by throwing.
    return Preconditions.checkNotNullFromProvides(instance.provideWelleNiaPresenter(provider));
  }

  /**
   * Each call runs the full lookup again, because nothing is cached here.
   */
  @Override
  public CardActionView<WelleNiaView> get() {
    return provide(module, providerProvider.get());
  }
}
