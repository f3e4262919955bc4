/*
 * Creates SignupMvpPresenterImpl objects for views bounded by SignupView. get takes one value from
 * each of the three providers and passes them to newInstance, which invokes the constructor, so
 * each get returns a new presenter. Its argument order is data, then scheduler, then disposable,
 * which differs from SignupPresenterFactory in this package, where the disposable comes second.
 */
package app.signup.inject;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.common.signup.SignupMvpPresenterImpl;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class SignupMvpPresenterFactory<V extends SignupView> implements Provider<SignupMvpPresenterImpl<V>> {

    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the CompositeDisposable, not preferences, despite the name.
     */
    public final Provider<CompositeDisposable> preferencesProvider;

    public SignupMvpPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static <V extends SignupView> SignupMvpPresenterFactory<V> create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> preferencesProvider) {
        return new SignupMvpPresenterFactory<>(dataManagerProvider, schedulerProvider, preferencesProvider);
    }

    /**
     * For callers that already hold resolved dependencies; no providers are involved.
     */
    public static <V extends SignupView> SignupMvpPresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable preferenceProvider) {
        return new SignupMvpPresenterImpl<>(dataManager, schedulerProvider, preferenceProvider);
    }

    @Override
    public SignupMvpPresenterImpl<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }
}
