/*
 * Places a SendNotificationMvpPresenter into the presenter field of CreateNotificationsActivity
 * through injectPresenter. injectMembers is empty, so the field is set only by that static method.
 */
package app.injector.tutor;

import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;

import dagger.MembersInjector;

public final class CreateNotificationsInjector implements MembersInjector<CreateNotificationsActivity> {

    @Override
    public void injectMembers(CreateNotificationsActivity instance) {
        // Members are set through the static methods below.
    }
    public static void injectPresenter(CreateNotificationsActivity instance, SendNotificationMvpPresenter<SendNotificationView> presenter) {
        instance.presenter = presenter;
    }
}
