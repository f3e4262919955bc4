/*
 * Produces TestLinkViewModel instances for the injection graph. The constructor stores four
 * Providers, and each get() call reads one value from every provider and passes them through
 * newInstance to the view-model constructor. The static create wraps the constructor, while
 * newInstance builds a view model from plain values without any providers.
 */
package app.injector.peerchallenge;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class WebViewPresenterFactory implements Provider {
    public final Provider<ApiDelegate> apiDelegateProvider;
    public final Provider<BaseController> baseControllerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The order is ApiDelegate, CompositeDisposable, SchedulerProvider, BaseController, the same
     * as newInstance; only the field declarations are alphabetical.
     */
    public WebViewPresenterFactory(Provider<ApiDelegate> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseController> provider4) {
        this.apiDelegateProvider = provider;
        this.compositeDisposableProvider = provider2;
        this.schedulerProvider = provider3;
        this.baseControllerProvider = provider4;
    }

    public static WebViewPresenterFactory create(Provider<ApiDelegate> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseController> provider4) {
        return new WebViewPresenterFactory(provider, provider2, provider3, provider4);
    }

    public static TestLinkViewModel newInstance(ApiDelegate apiDelegate, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseController baseController) {
        return new TestLinkViewModel(apiDelegate, compositeDisposable, schedulerProvider, baseController);
    }

    @Override // javax.inject.Provider
    public TestLinkViewModel get() {
        // A fresh TestLinkViewModel comes out of each call, built from whatever the four providers
        // return at that moment.
        return newInstance(this.apiDelegateProvider.get(), this.compositeDisposableProvider.get(), this.schedulerProvider.get(), this.baseControllerProvider.get());
    }
}
