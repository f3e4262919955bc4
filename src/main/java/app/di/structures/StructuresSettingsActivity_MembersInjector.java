/*
 * Sets a StructuresSettingsActivity's presenter field: injectMembers fetches a presenter from the
 * provider given to the constructor and hands it to the static injectPresenter, which assigns it
 * directly and may also be called on its own.
 */
package app.di.structures;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StructuresSettingsActivity_MembersInjector implements MembersInjector<StructuresSettingsActivity> {
  @Override
  public void injectMembers(StructuresSettingsActivity instance) {
    // The provider is queried on each injection.
    StructuresSettingsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StructuresSettingsActivity instance,
      StructuresSettingsView<StructuresSettingsMvpView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<StructuresSettingsView<StructuresSettingsMvpView>> presenterProvider;

  public StructuresSettingsActivity_MembersInjector(
      Provider<StructuresSettingsView<StructuresSettingsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
