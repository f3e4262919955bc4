/*
 * Builds SignupPresenter objects from four providers, including a BaseController that no other
 * factory here uses. get resolves each provider once and hands the values to newInstance, which
 * calls the SignupPresenter constructor, so each get yields a new presenter. The parameter order
 * throughout is data, disposable, scheduler, then base controller.
 */
package app.signup.inject;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class SignupPresenterFactory implements Provider<SignupPresenter> {

    public final Provider<ApiDelegate> dataManagerProvider;
    /**
     * This comes second here, unlike in the other factories, matching newInstance and the
     * SignupPresenter constructor, which take the CompositeDisposable before the
     * SchedulerProvider.
     */
    public final Provider<CompositeDisposable> preferencesProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<BaseController> baseProvider;

    public SignupPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<CompositeDisposable> preferencesProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseController> baseProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseProvider = baseProvider;
    }

    public static SignupPresenterFactory create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<CompositeDisposable> preferencesProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BaseController> baseProvider) {
        return new SignupPresenterFactory(dataManagerProvider, preferencesProvider, schedulerProvider, baseProvider);
    }

    /**
     * Swapping the scheduler and disposable arguments fails to compile, since their types differ.
     */
    public static SignupPresenter newInstance(ApiDelegate dataManager, CompositeDisposable preferencesProvider, SchedulerProvider scheduleProvider, BaseController baseProvider) {
        return new SignupPresenter(dataManager, preferencesProvider, scheduleProvider, baseProvider);
    }

    @Override
    public SignupPresenter get() {
        return newInstance(dataManagerProvider.get(), preferencesProvider.get(), schedulerProvider.get(), baseProvider.get());

    }
}
