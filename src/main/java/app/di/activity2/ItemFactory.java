/*
 * Provides ProfileDetailsMvpPresenter<ProfileDetailsView> by handing a
 * ProfileDetailsPresenter<ProfileDetailsView> to ActivityModule.provideProfileDetailsPresenter.
 * Control runs from get to providerProvider for the presenter, then to the static provide for the
 * module call and the null check. create exists as a static alternative to the constructor.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import profiledetails.ProfileDetailsMvpPresenter;
import profiledetails.ProfileDetailsPresenter;
import profiledetails.ProfileDetailsView;

public final class ItemFactory implements Provider<ProfileDetailsMvpPresenter<ProfileDetailsView>> {
  public final ActivityModule module;

  public final Provider<ProfileDetailsPresenter<ProfileDetailsView>> providerProvider;

  public ItemFactory(ActivityModule module,
      Provider<ProfileDetailsPresenter<ProfileDetailsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ItemFactory create(ActivityModule module,
      Provider<ProfileDetailsPresenter<ProfileDetailsView>> providerProvider) {
    return new ItemFactory(module, providerProvider);
  }

  public static ProfileDetailsMvpPresenter<ProfileDetailsView> provide(ActivityModule instance,
      ProfileDetailsPresenter<ProfileDetailsView> provider) {
    // Throws through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileDetailsPresenter(provider));
  }

  /**
   * The inner provider is consulted on every call, with no caching in this class.
   */
  @Override
  public ProfileDetailsMvpPresenter<ProfileDetailsView> get() {
    return provide(module, providerProvider.get());
  }
}
