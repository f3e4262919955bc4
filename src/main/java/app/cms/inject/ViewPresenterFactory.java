package app.cms.inject;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import ju.a_2;
import rx.SchedulerProvider;

public final class ViewPresenterFactory<T> implements Provider<ViewPresenter<T>> {

    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<a_2> preferencesProvider;

    public ViewPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static <T> ViewPresenterFactory<T> create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<a_2> preferencesProvider) {
        return new ViewPresenterFactory<>(dataManagerProvider, schedulerProvider, preferencesProvider);
    }

    public static <T> ViewPresenter<T> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, a_2 preferenceProvider) {
        return new ViewPresenter<>(dataManager, schedulerProvider, preferenceProvider);
    }

    @Override
    public ViewPresenter<T> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }
}
