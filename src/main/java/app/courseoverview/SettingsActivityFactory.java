/*
 * Supplies DocumentFragment instances to the injection graph. Four Providers are captured at
 * construction and read on every get() call. Their values go through newInstance into the
 * DocumentFragment constructor. The static create exists for callers that hold providers, while
 * newInstance takes plain values and bypasses the providers entirely.
 */
package app.courseoverview;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class SettingsActivityFactory implements Provider {
    public final Provider<ApiDelegate> apiDelegateProvider;
    public final Provider<BaseController> baseControllerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The argument order is ApiDelegate, CompositeDisposable, SchedulerProvider, BaseController,
     * matching newInstance rather than the alphabetical field order.
     */
    public SettingsActivityFactory(Provider<ApiDelegate> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseController> provider4) {
        this.apiDelegateProvider = provider;
        this.compositeDisposableProvider = provider2;
        this.schedulerProvider = provider3;
        this.baseControllerProvider = provider4;
    }

    public static SettingsActivityFactory create(Provider<ApiDelegate> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseController> provider4) {
        return new SettingsActivityFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Returns a DocumentFragment, so the parameter order here must stay in step with the order
     * get() reads the providers in.
     */
    public static DocumentFragment newInstance(ApiDelegate apiDelegate, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseController baseController) {
        return new DocumentFragment(apiDelegate, compositeDisposable, schedulerProvider, baseController);
    }

    @Override // javax.inject.Provider
    public DocumentFragment get() {
        // A new DocumentFragment is built on every call because newInstance always invokes the
        // constructor.
        return newInstance(this.apiDelegateProvider.get(), this.compositeDisposableProvider.get(), this.schedulerProvider.get(), this.baseControllerProvider.get());
    }
}
