/*
 * Declares the presenter that SendNewNoticeService holds: four ways to post a notice, namely
 * updating an existing announcement with attachments, or adding one for a single batch, a list of
 * batches or a course, plus a setter for the service that receives status updates. The shown
 * implementation calls that service at the start of every send, so setService has to run before
 * any send method.
 */
package app.announcement;

import app.network.api.ApiDelegate;
import app.ui.base.BottomSheetPresenter;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;

import java.util.ArrayList;

import com.google.gson.JsonArray;

public interface AnnouncementSender extends BottomSheetPresenter {

    void sendNoticeWithAttachments(int noticeId, int batchId, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                                   ArrayList<String> audiosPath, ArrayList<Attachment> attachmentsJsonItems, String message, JsonArray zoomReferenceArray,
                                   boolean sendSms, int announcementId);

    void sendNoticeToBatch(int notifId, int batchCode, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                           ArrayList<String> audiosPath, String message, JsonArray zoomReferenceArray, boolean sendSms);

    void sendNoticeToBatches(int notifId, ArrayList<BatchBaseModel> batches, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                             ArrayList<String> audiosPath, String message, JsonArray zoomReferenceArray, boolean sendSms);

    void sendNoticeToCourse(int notifId, int courseId, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                            ArrayList<String> audiosPath, String message, JsonArray zoomReferenceArray, boolean sendSms);

    void setService(SendNewNoticeService service);

    /**
     * Redeclared so callers get an ApiDelegate, which supplies both the base URL and the call
     * objects for each send.
     */
    @Override
    ApiDelegate getDataManager();

}
