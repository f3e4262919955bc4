/*
 * Resolves SoldaNixPresenterContract<SoldaNixView> by obtaining a SoldaNixPresenter<SoldaNixView>
 * from providerProvider and passing it to ActivityModule.provideSoldaNixPresenter. create and the
 * constructor are interchangeable ways to bind the module and provider, and get is the only
 * instance method that uses them.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.soldanix.SoldaNixPresenter;
import app.soldanix.SoldaNixPresenterContract;
import app.soldanix.SoldaNixView;

public final class CallbackFactory implements Provider<SoldaNixPresenterContract<SoldaNixView>> {
  public final ActivityModule module;

  public final Provider<SoldaNixPresenter<SoldaNixView>> providerProvider;

  public CallbackFactory(ActivityModule module,
      Provider<SoldaNixPresenter<SoldaNixView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static CallbackFactory create(ActivityModule module,
      Provider<SoldaNixPresenter<SoldaNixView>> providerProvider) {
    return new CallbackFactory(module, providerProvider);
  }

  public static SoldaNixPresenterContract<SoldaNixView> provide(ActivityModule instance,
      SoldaNixPresenter<SoldaNixView> provider) {
    // checkNotNullFromProvides throws on a null module result, so this method either returns a
    // non-null contract or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideSoldaNixPresenter(provider));
  }

  @Override
  public SoldaNixPresenterContract<SoldaNixView> get() {
    return provide(module, providerProvider.get());
  }
}
