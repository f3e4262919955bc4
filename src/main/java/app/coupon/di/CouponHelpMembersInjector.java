/*
 * Stores a CouponHelpContract presenter into a CouponHelp screen through the static helper;
 * injectMembers itself only throws.
 */
package app.coupon.di;

import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp;

import dagger.MembersInjector;

public final class CouponHelpMembersInjector implements MembersInjector<CouponHelp> {
  @Override
  public void injectMembers(CouponHelp instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * The contract is typed on Object, not on a specific view interface.
   */
  public static void injectPresenter(CouponHelp instance, CouponHelpContract<Object> presenter) {
    instance.presenter = presenter;
  }
}
