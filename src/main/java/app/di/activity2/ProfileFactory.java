/*
 * Supplies ProfileMvpPresenter from a ProfilePresenter via
 * ServiceModule.provideProfileMvpPresenter, whereas most presenter bindings here use
 * ActivityModule. get takes the presenter from providerProvider and delegates to the static
 * provide.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.ProfileMvpPresenter;
import profile.ProfilePresenter;

public final class ProfileFactory implements Provider<ProfileMvpPresenter> {
  public final ServiceModule module;

  public final Provider<ProfilePresenter> providerProvider;

  public ProfileFactory(ServiceModule module, Provider<ProfilePresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProfileFactory create(ServiceModule module,
      Provider<ProfilePresenter> providerProvider) {
    return new ProfileFactory(module, providerProvider);
  }

  public static ProfileMvpPresenter provide(ServiceModule instance, ProfilePresenter provider) {
    // Throws through checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileMvpPresenter(provider));
  }

  @Override
  public ProfileMvpPresenter get() {
    return provide(module, providerProvider.get());
  }
}
