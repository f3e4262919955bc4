/*
 * Builds an EditProfilePresenterImpl from an ApiDelegate, a SchedulerProvider and a
 * CompositeDisposable. The create method stores three Providers. Each get call asks each Provider
 * for one value and passes the values through newInstance to the presenter constructor, in that
 * order.
 */
package profile;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.common.profile.EditProfilePresenterImpl;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

public final class EditProfilePresenterFactory<V extends EditProfileMvpView> implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public EditProfilePresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends EditProfileMvpView> EditProfilePresenterFactory<V> create(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new EditProfilePresenterFactory<>(dataManagerProvider, networkHelperProvider, schedulerProvider);
    }

    /**
     * V is bound to EditProfileMvpView. The factory only fixes the presenter's view type and never
     * touches a view.
     */
    public static <V extends EditProfileMvpView> EditProfilePresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider networkHelper, CompositeDisposable schedulerProvider) {
        return new EditProfilePresenterImpl<>(dataManager, networkHelper, schedulerProvider);
    }

    @Override
    public EditProfilePresenterImpl<V> get() {
        // Each call yields a separate presenter instance. Any shared state comes only from
        // Providers that return the same object.
        return newInstance(dataManagerProvider.get(), networkHelperProvider.get(), schedulerProvider.get());
    }
}
