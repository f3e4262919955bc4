package app.di.activity2;

import dagger.internal.Preconditions;
import couponcreate.CouponCreateMvpPresenter;
import app.coupon.CouponCreatePresenter;
import couponcreate.CouponView;
import javax.inject.Provider;

public final class PageSourceFactory implements Provider<CouponCreateMvpPresenter<CouponView>> {
  public final ActivityModule module;

  public final Provider<CouponCreatePresenter<CouponView>> providerProvider;

  public PageSourceFactory(ActivityModule module,
      Provider<CouponCreatePresenter<CouponView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static CouponCreateMvpPresenter<CouponView> provide(ActivityModule instance,
      CouponCreatePresenter<CouponView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouponCreateMvpPresenter(provider));
  }

  public static PageSourceFactory create(ActivityModule module,
      Provider<CouponCreatePresenter<CouponView>> providerProvider) {
    return new PageSourceFactory(module, providerProvider);
  }

  @Override
  public CouponCreateMvpPresenter<CouponView> get() {
    return provide(module, providerProvider.get());
  }
}
