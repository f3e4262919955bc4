/*
 * Provides SydaNoPresenter<SydaNoView> from a SydaNoPresenterImpl<SydaNoView> by way of
 * ActivityModule.provideSydaNoPresenter. get must obtain the implementation from providerProvider
 * before the module method can run, since that instance is its sole argument.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.sydano.SydaNoPresenter;
import app.sydano.SydaNoPresenterImpl;
import app.sydano.SydaNoView;

public final class DataSourceFactory implements Provider<SydaNoPresenter<SydaNoView>> {
  public final ActivityModule module;

  public final Provider<SydaNoPresenterImpl<SydaNoView>> providerProvider;

  public DataSourceFactory(ActivityModule module,
      Provider<SydaNoPresenterImpl<SydaNoView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static DataSourceFactory create(ActivityModule module,
      Provider<SydaNoPresenterImpl<SydaNoView>> providerProvider) {
    return new DataSourceFactory(module, providerProvider);
  }

  public static SydaNoPresenter<SydaNoView> provide(ActivityModule instance,
      SydaNoPresenterImpl<SydaNoView> provider) {
    // Any null returned by the module method is rejected by checkNotNullFromProvides with an
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSydaNoPresenter(provider));
  }

  /**
   * Nothing is stored between calls, so each call goes through the inner provider and the module
   * again.
   */
  @Override
  public SydaNoPresenter<SydaNoView> get() {
    return provide(module, providerProvider.get());
  }
}
