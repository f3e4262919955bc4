/*
 * Supplies CouponHandler<Object> from a CouponHandlerImpl<Object> via
 * ActivityModule.provideCouponHandler. get takes the implementation from handlerProvider and
 * passes it with the stored module to the static provide.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import couponhandler.CouponHandler;
import couponhandler.CouponHandlerImpl;
import javax.inject.Provider;

public final class HandlerFactory implements Provider<CouponHandler<Object>> {
  public final ActivityModule module;

  public final Provider<CouponHandlerImpl<Object>> handlerProvider;

  public HandlerFactory(ActivityModule module,
      Provider<CouponHandlerImpl<Object>> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  public static CouponHandler<Object> provide(ActivityModule instance,
      CouponHandlerImpl<Object> handler) {
    // checkNotNullFromProvides throws when provideCouponHandler returns null instead of letting
    // null reach the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponHandler(handler));
  }

  public static HandlerFactory create(ActivityModule module,
      Provider<CouponHandlerImpl<Object>> handlerProvider) {
    return new HandlerFactory(module, handlerProvider);
  }

  @Override
  public CouponHandler<Object> get() {
    // No instance is kept here, so any caching comes from handlerProvider or the module.
    return provide(module, handlerProvider.get());
  }
}
