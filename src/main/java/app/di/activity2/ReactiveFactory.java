/*
 * Supplies ReactiveMvpPresenter<Object> from a ReactivePresenter<Object> through
 * ActivityModule.provideReactivePresenter. get takes the presenter from providerProvider and calls
 * the static provide, which performs the module call and the null check.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import reactive.ReactiveMvpPresenter;
import reactive.ReactivePresenter;
import javax.inject.Provider;

public final class ReactiveFactory implements Provider<ReactiveMvpPresenter<Object>> {
  public final ActivityModule module;

  public final Provider<ReactivePresenter<Object>> providerProvider;

  public ReactiveFactory(ActivityModule module,
      Provider<ReactivePresenter<Object>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ReactiveFactory create(ActivityModule module,
      Provider<ReactivePresenter<Object>> providerProvider) {
    return new ReactiveFactory(module, providerProvider);
  }

  public static ReactiveMvpPresenter<Object> provide(ActivityModule instance,
      ReactivePresenter<Object> provider) {
    // checkNotNullFromProvides throws if the module returns null, so get either returns a
    // presenter or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideReactivePresenter(provider));
  }

  @Override
  public ReactiveMvpPresenter<Object> get() {
    return provide(module, providerProvider.get());
  }
}
