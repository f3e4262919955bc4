/*
 * Supplies CreditHistoryPresenterImpl instances for views bounded by CreditHistoryView. The
 * factory keeps three providers; get reads each once and forwards the values to newInstance, which
 * runs the presenter constructor, so repeated get calls build separate presenters. create and the
 * public constructor are interchangeable ways to build the factory.
 */
package app.qualatro.inject;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class CreditPresenterFactory<V extends CreditHistoryView> implements Provider<CreditHistoryPresenterImpl<V>> {

    public final Provider<ApiDelegate> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the CompositeDisposable argument; the preferences wording in the name does not
     * match its type.
     */
    public final Provider<CompositeDisposable> preferencesProvider;

    public CreditPresenterFactory(Provider<ApiDelegate> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static <V extends CreditHistoryView> CreditPresenterFactory<V> create(
            Provider<ApiDelegate> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> preferencesProvider) {
        return new CreditPresenterFactory<>(dataManagerProvider, schedulerProvider, preferencesProvider);
    }

    /**
     * Takes already resolved dependencies and bypasses the providers; the argument order follows
     * the constructor.
     */
    public static <V extends CreditHistoryView> CreditHistoryPresenterImpl<V> newInstance(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable preferencesProvider) {
        return new CreditHistoryPresenterImpl<>(dataManager, schedulerProvider, preferencesProvider);
    }

    @Override
    public CreditHistoryPresenterImpl<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }
}
