/*
 * Creates StructuresSettingsPresenter objects for a view type V bounded by
 * StructuresSettingsMvpView. Its three providers sit in public final fields; get() resolves the
 * data manager, schedulers and disposable providers in that order and passes them to newInstance,
 * which calls the presenter constructor.
 */
package app.di.structures;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class StructuresSettingsPresenter_Factory<V extends StructuresSettingsMvpView> implements Provider {
  public final Provider<ApiDelegate> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulersProvider;

  public final Provider<CompositeDisposable> rxBusProvider;

  /**
   * Holds the providers without resolving them, so construction never triggers their get().
   */
  public StructuresSettingsPresenter_Factory(Provider<ApiDelegate> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<CompositeDisposable> rxBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public StructuresSettingsPresenter<V> get() {
    // Each call returns a fresh presenter, since newInstance always uses new.
    return newInstance(dataManagerProvider.get(), schedulersProvider.get(), rxBusProvider.get());
  }

  public static <V extends StructuresSettingsMvpView> StructuresSettingsPresenter_Factory<V> create(
      Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> rxBusProvider) {
    // Static equivalent of the constructor, with V inferred by the caller.
    return new StructuresSettingsPresenter_Factory<V>(dataManagerProvider, schedulersProvider, rxBusProvider);
  }

  public static <V extends StructuresSettingsMvpView> StructuresSettingsPresenter<V> newInstance(
      ApiDelegate dataManager, SchedulerProvider schedulers, CompositeDisposable rxBus) {
    return new StructuresSettingsPresenter<V>(dataManager, schedulers, rxBus);
  }
}
