package profile;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.common.profile.EditProfilePresenterImpl;

import javax.inject.Provider;

import ju.a_2;

import scheduler.SchedulerProvider;

public final class EditProfilePresenterFactory<V extends EditProfileMvpView> implements Provider {
    public final Provider<ApiDelegate> dataManagerProvider;

    public final Provider<SchedulerProvider> networkHelperProvider;

    public final Provider<a_2> schedulerProvider;

    public EditProfilePresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<a_2> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends EditProfileMvpView> EditProfilePresenterFactory<V> create(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> networkHelperProvider, Provider<a_2> schedulerProvider) {
        return new EditProfilePresenterFactory<>(dataManagerProvider, networkHelperProvider, schedulerProvider);
    }

    public static <V extends EditProfileMvpView> EditProfilePresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider networkHelper, a_2 schedulerProvider) {
        return new EditProfilePresenterImpl<>(dataManager, networkHelper, schedulerProvider);
    }

    @Override
    public EditProfilePresenterImpl<V> get() {
        return newInstance(dataManagerProvider.get(), networkHelperProvider.get(), schedulerProvider.get());
    }
}
