/*
 * Yields a BatchSettingsMvpPresenter<BatchSettingsView> by passing a
 * BatchSettingsPresenter<BatchSettingsView> through ActivityModule.provideBatchSettingsPresenter.
 * The module and the inner provider are final fields set once in the constructor, which create
 * simply wraps.
 */
package app.di.activity2;

import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import batchsettings.BatchSettingsMvpPresenter;
import batchsettings.BatchSettingsView;

public final class BatchSettingsPresenterFactory implements Provider<BatchSettingsMvpPresenter<BatchSettingsView>> {
  public final ActivityModule module;

  public final Provider<BatchSettingsPresenter<BatchSettingsView>> providerProvider;

  public BatchSettingsPresenterFactory(ActivityModule module,
      Provider<BatchSettingsPresenter<BatchSettingsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static BatchSettingsPresenterFactory create(ActivityModule module,
      Provider<BatchSettingsPresenter<BatchSettingsView>> providerProvider) {
    return new BatchSettingsPresenterFactory(module, providerProvider);
  }

  public static BatchSettingsMvpPresenter<BatchSettingsView> provide(ActivityModule instance,
      BatchSettingsPresenter<BatchSettingsView> provider) {
    // The module may return the same presenter or another object of the interface type, and a null
    // return makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideBatchSettingsPresenter(provider));
  }

  /**
   * The inner provider must be queried before the module method runs, because its result is that
   * method's argument.
   */
  @Override
  public BatchSettingsMvpPresenter<BatchSettingsView> get() {
    return provide(module, providerProvider.get());
  }
}
