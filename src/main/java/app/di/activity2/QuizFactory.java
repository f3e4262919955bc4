/*
 * Provides PaymentsPresenter<PaymentsView> by handing a PaymentsPresenterImpl<PaymentsView> to
 * ActivityModule.providePaymentsPresenter. The module and provider are fixed by the constructor or
 * create, and get links them by resolving the implementation and passing both to provide.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.payments.PaymentsPresenter;
import app.payments.PaymentsPresenterImpl;
import app.payments.PaymentsView;

public final class QuizFactory implements Provider<PaymentsPresenter<PaymentsView>> {
  public final ActivityModule module;

  public final Provider<PaymentsPresenterImpl<PaymentsView>> providerProvider;

  public QuizFactory(ActivityModule module,
      Provider<PaymentsPresenterImpl<PaymentsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static QuizFactory create(ActivityModule module,
      Provider<PaymentsPresenterImpl<PaymentsView>> providerProvider) {
    return new QuizFactory(module, providerProvider);
  }

  public static PaymentsPresenter<PaymentsView> provide(ActivityModule instance,
      PaymentsPresenterImpl<PaymentsView> provider) {
    // A null from providePaymentsPresenter is turned into an exception by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsPresenter(provider));
  }

  /**
   * Every call queries providerProvider again, so any sharing of one presenter depends on that
   * provider or the module.
   */
  @Override
  public PaymentsPresenter<PaymentsView> get() {
    return provide(module, providerProvider.get());
  }
}
