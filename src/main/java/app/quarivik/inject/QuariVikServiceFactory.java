/*
 * Builds QuariVikPresenter objects in two steps: construct with the data, scheduler and disposable
 * dependencies, then assign a Context through QuariVikInjector. get performs both steps, while
 * newInstance performs only the first, so a caller using newInstance directly gets a presenter
 * whose context field this factory never set. Each get call resolves all four providers once and
 * returns a new presenter.
 */
package app.quarivik.inject;

import android.content.Context;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.QuariVikPresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class QuariVikServiceFactory implements Provider<QuariVikPresenter> {

    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> preferencesProvider;
    /**
     * Used only in get, after the presenter exists; the constructor never receives a Context.
     */
    public final Provider<Context> contextProvider;

    public QuariVikServiceFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> preferencesProvider, Provider<Context> contextProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static QuariVikServiceFactory create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> preferencesProvider,
            Provider<Context> contextProvider) {
        return new QuariVikServiceFactory(dataManagerProvider, schedulerProvider, preferencesProvider, contextProvider);
    }

    public static QuariVikPresenter newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable preferencesProvider) {
        return new QuariVikPresenter(dataManager, schedulerProvider, preferencesProvider);
    }

    @Override
    public QuariVikPresenter get() {
        // The context is assigned after the constructor returns, so the QuariVikPresenter
        // constructor cannot see the context this factory provides.
        final QuariVikPresenter presenter = newInstance(dataManagerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
        QuariVikInjector.injectContext(presenter, contextProvider.get());
        return presenter;
    }
}
