/*
 * Gives a NotificationPanelActivity its presenter. injectStatusPresenter stores a
 * BottomSheetPresenter typed to BottomSheetView in the activity's presenter field. injectMembers
 * leaves the instance untouched, so the static call is what sets the field.
 */
package app.di.notifications;

import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity;

import dagger.MembersInjector;

import app.ui.base.BottomSheetPresenter;
import app.ui.base.BottomSheetView;

public final class NotificationPanelActivityInjector implements MembersInjector<NotificationPanelActivity> {

  @Override
  public void injectMembers(NotificationPanelActivity instance) {
    // Members are set through the static methods below.
  }
  public static void injectStatusPresenter(NotificationPanelActivity instance,
      BottomSheetPresenter<BottomSheetView> statusPresenter) {
    instance.presenter = statusPresenter;
  }
}
