/*
 * Sets SelectContactsFragment's presenter5 and numberUtils fields through two static methods, one
 * field each. injectMembers does nothing, so both fields keep their current values unless those
 * methods are called. The two methods are independent and can run in any order.
 */
package app.injection.dashboard;

import dagger.MembersInjector;

import app.deeplink.PhoneNumberValidator;

import app.ui.base.BottomSheetPresenter;
import app.ui.base.BottomSheetView;

public final class DashboardMembersInjector implements MembersInjector<SelectContactsFragment> {

  @Override
  public void injectMembers(SelectContactsFragment instance) {
    // Members are set through the static methods below.
  }

  public static void injectPresenter(
    final SelectContactsFragment view,
    final BottomSheetPresenter<BottomSheetView> presenter
  ) {
    view.presenter5 = presenter;
  }

  public static void injectAnalytics(
    final SelectContactsFragment view,
    final PhoneNumberValidator analytics
  ) {
    view.numberUtils = analytics;
  }
}
