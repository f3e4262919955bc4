/*
 * Sets an AnnouncementSender as the presenter of a SendNewNoticeService through the static
 * injectService. The instance method injectMembers always throws UnsupportedOperationException, so
 * only the static helper performs injection.
 */
package app.announcement;

import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;

import dagger.MembersInjector;

public final class SendNewNoticeServiceInjector implements MembersInjector<SendNewNoticeService> {
  @Override
  public void injectMembers(SendNewNoticeService instance) {
    // Members are injected through the static helper below.
    throw new UnsupportedOperationException();
  }

  public static void injectService(SendNewNoticeService instance,
      AnnouncementSender announcementSender) {
    instance.presenter = announcementSender;
  }
}
