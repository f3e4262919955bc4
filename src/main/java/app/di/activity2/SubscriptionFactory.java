/*
 * Provides OrderViewV2<CheckoutView> by passing a CallaTraPresenterImpl<CheckoutView> to
 * ActivityModule.provideOrderViewV2. get draws the implementation from providerProvider and
 * delegates to the static provide, which also serves callers that already hold a module and an
 * implementation.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.callatra.CheckoutView;
import app.callatra.CallaTraPresenterImpl;
import app.callatra.OrderViewV2;

public final class SubscriptionFactory implements Provider<OrderViewV2<CheckoutView>> {
  public final ActivityModule module;

  public final Provider<CallaTraPresenterImpl<CheckoutView>> providerProvider;

  public SubscriptionFactory(ActivityModule module,
      Provider<CallaTraPresenterImpl<CheckoutView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static SubscriptionFactory create(ActivityModule module,
      Provider<CallaTraPresenterImpl<CheckoutView>> providerProvider) {
    return new SubscriptionFactory(module, providerProvider);
  }

  public static OrderViewV2<CheckoutView> provide(ActivityModule instance,
      CallaTraPresenterImpl<CheckoutView> provider) {
    // checkNotNullFromProvides throws when provideOrderViewV2 returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderViewV2(provider));
  }

  /**
   * Nothing is cached, so each call repeats both the lookup and the module call.
   */
  @Override
  public OrderViewV2<CheckoutView> get() {
    return provide(module, providerProvider.get());
  }
}
