/*
 * Provides app.coupon.CouponPresenter<CouponView> from an
 * app.coupon.CouponCreatePresenter<CouponView> through
 * ActivityModule.provideCouponCreateMvpPresenter. get resolves the create presenter from
 * providerProvider before calling the module, since that presenter is the module method's only
 * input.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import app.coupon.CouponPresenter;
import app.coupon.CouponCreatePresenter;
import app.coupon.CouponView;
import javax.inject.Provider;

public final class PageSourceFactory implements Provider<CouponPresenter<CouponView>> {
  public final ActivityModule module;

  public final Provider<CouponCreatePresenter<CouponView>> providerProvider;

  public PageSourceFactory(ActivityModule module,
      Provider<CouponCreatePresenter<CouponView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static CouponPresenter<CouponView> provide(ActivityModule instance,
      CouponCreatePresenter<CouponView> provider) {
    // The module's return value goes through checkNotNullFromProvides, which throws if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponCreateMvpPresenter(provider));
  }

  public static PageSourceFactory create(ActivityModule module,
      Provider<CouponCreatePresenter<CouponView>> providerProvider) {
    return new PageSourceFactory(module, providerProvider);
  }

  /**
   * No result is stored, so each call repeats the lookup.
   */
  @Override
  public CouponPresenter<CouponView> get() {
    return provide(module, providerProvider.get());
  }
}
