/*
 * Supplies coupons.CouponMvpPresenter<CouponView> from a coupons.CouponPresenter<CouponView> via
 * ActivityModule.provideCouponMvpPresenter. get obtains the presenter from providerProvider and
 * hands it with the stored module to the static provide.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import coupons.CouponMvpPresenter;
import coupons.CouponPresenter;
import coupons.CouponView;

public final class ObserverFactory implements Provider<CouponMvpPresenter<CouponView>> {
  public final ActivityModule module;

  public final Provider<CouponPresenter<CouponView>> providerProvider;

  public ObserverFactory(ActivityModule module,
      Provider<CouponPresenter<CouponView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static CouponMvpPresenter<CouponView> provide(ActivityModule instance,
      CouponPresenter<CouponView> provider) {
    // Unlike the coupon-package binding, this one goes through provideCouponMvpPresenter, and a
    // null result throws in checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponMvpPresenter(provider));
  }

  public static ObserverFactory create(ActivityModule module,
      Provider<CouponPresenter<CouponView>> providerProvider) {
    return new ObserverFactory(module, providerProvider);
  }

  @Override
  public CouponMvpPresenter<CouponView> get() {
    return provide(module, providerProvider.get());
  }
}
