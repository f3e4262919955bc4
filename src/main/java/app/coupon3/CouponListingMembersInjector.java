/*
 * Wires CouponListing.presenter through the static injectPresenter, which stores the given
 * contract reference directly. injectMembers throws UnsupportedOperationException, so it cannot
 * stand in for that call.
 */
package app.coupon3;

import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing;

import dagger.MembersInjector;

public final class CouponListingMembersInjector implements MembersInjector<CouponListing> {
  @Override
  public void injectMembers(CouponListing instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(
    final CouponListing view,
    final CouponListContract<CouponListView> presenter
  ) {
    view.presenter = presenter;
  }
}
