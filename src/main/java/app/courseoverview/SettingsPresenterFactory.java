/*
 * Provides CourseOverviewPresenter instances typed to any SettingsView subtype. Three Providers
 * are stored at construction, and get() reads all three and hands the values to newInstance, which
 * calls the presenter constructor. V only shapes the returned generic type and is erased at
 * runtime.
 */
package app.courseoverview;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class SettingsPresenterFactory<V extends SettingsView> implements Provider {
    public final Provider<ApiDelegate> apiDelegateProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The argument order is ApiDelegate, SchedulerProvider, CompositeDisposable. This differs from
     * the four-argument factories, where the CompositeDisposable comes second.
     */
    public SettingsPresenterFactory(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.apiDelegateProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    public static <V extends SettingsView> SettingsPresenterFactory<V> create(Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new SettingsPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends SettingsView> CourseOverviewPresenter<V> newInstance(ApiDelegate apiDelegate, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new CourseOverviewPresenter<>(apiDelegate, schedulerProvider, compositeDisposable);
    }

    @Override // javax.inject.Provider
    public CourseOverviewPresenter<V> get() {
        // Every call yields a fresh CourseOverviewPresenter built from the providers' current
        // values.
        return newInstance(this.apiDelegateProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
