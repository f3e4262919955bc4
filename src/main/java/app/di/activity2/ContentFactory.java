/*
 * Maps a ContentPresenter<ContentView> to the ContentMvpPresenter<ContentView> interface through
 * ActivityModule.provideContentPresenter. The presenter comes from providerProvider on each get
 * call, and the static provide does the module call and the null check, so it can also be invoked
 * directly.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import content.ContentMvpPresenter;
import content.ContentPresenter;
import content.ContentView;
import javax.inject.Provider;

public final class ContentFactory implements Provider<ContentMvpPresenter<ContentView>> {
  public final ActivityModule module;

  public final Provider<ContentPresenter<ContentView>> providerProvider;

  public ContentFactory(ActivityModule module,
      Provider<ContentPresenter<ContentView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ContentFactory create(ActivityModule module,
      Provider<ContentPresenter<ContentView>> providerProvider) {
    return new ContentFactory(module, providerProvider);
  }

  public static ContentMvpPresenter<ContentView> provide(ActivityModule instance,
      ContentPresenter<ContentView> provider) {
    // Throws instead of returning null when provideContentPresenter yields nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideContentPresenter(provider));
  }

  @Override
  public ContentMvpPresenter<ContentView> get() {
    return provide(module, providerProvider.get());
  }
}
