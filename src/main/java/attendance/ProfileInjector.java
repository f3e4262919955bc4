/*
 * Sets the presenter on an AttendanceFragment2. injectMembers does nothing, so only the static
 * injectPresenter assigns an AttendancePresenter to it.
 */
package attendance;

import dagger.MembersInjector;

public final class ProfileInjector implements MembersInjector<AttendanceFragment2> {

    @Override
    public void injectMembers(AttendanceFragment2 instance) {
        // Members are set through injectPresenter.
    }

    public static void injectPresenter(AttendanceFragment2 instance, AttendancePresenter<AttendanceView> presenter) {
        instance.presenter = presenter;
    }
}
