/*
 * Supplies coupon.CouponMvpPresenter<CouponView> from a coupon.CouponPresenter<CouponView>
 * obtained through providerProvider, using ActivityModule.provideCouponPresenter. These types come
 * from the coupon package and are distinct from the similarly named ones in the coupons and
 * app.coupon packages.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import coupon.CouponMvpPresenter;
import coupon.CouponPresenter;
import coupon.CouponView;
import javax.inject.Provider;

public final class ListFactory implements Provider<CouponMvpPresenter<CouponView>> {
  public final ActivityModule module;

  public final Provider<CouponPresenter<CouponView>> providerProvider;

  public ListFactory(ActivityModule module,
      Provider<CouponPresenter<CouponView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static CouponMvpPresenter<CouponView> provide(ActivityModule instance,
      CouponPresenter<CouponView> provider) {
    // A null result from the module causes checkNotNullFromProvides to throw.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponPresenter(provider));
  }

  public static ListFactory create(ActivityModule module,
      Provider<CouponPresenter<CouponView>> providerProvider) {
    return new ListFactory(module, providerProvider);
  }

  @Override
  public CouponMvpPresenter<CouponView> get() {
    return provide(module, providerProvider.get());
  }
}
