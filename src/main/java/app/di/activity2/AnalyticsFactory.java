/*
 * Supplies a DataPresenterContract<Object> by taking a DataPresenter<Object> from the wrapped
 * provider and handing it to ActivityModule.provideDataPresenter. The module and provider are
 * fixed at construction, and every get call repeats the lookup and the module call.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presenter.DataPresenter;
import app.presenter.DataPresenterContract;

public final class AnalyticsFactory implements Provider<DataPresenterContract<Object>> {
  public final ActivityModule module;

  public final Provider<DataPresenter<Object>> providerProvider;

  public AnalyticsFactory(ActivityModule module,
      Provider<DataPresenter<Object>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static AnalyticsFactory create(ActivityModule module,
      Provider<DataPresenter<Object>> providerProvider) {
    return new AnalyticsFactory(module, providerProvider);
  }

  public static DataPresenterContract<Object> provide(ActivityModule instance,
      DataPresenter<Object> provider) {
    // A null result from the module method makes checkNotNullFromProvides throw, so callers of get
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataPresenter(provider));
  }

  @Override
  public DataPresenterContract<Object> get() {
    return provide(module, providerProvider.get());
  }
}
