/*
 * Sends announcements over the API on the calling thread and reports each attempt to the attached
 * SendNewNoticeService. Each send method reports status 1, builds a JSON body and runs the
 * Retrofit call with execute. It then reports status 2 and sends a local broadcast on HTTP 200, or
 * reports status 3 on any other code or an IOException. A 401 whose token has expired instead
 * packs the arguments into a Bundle and hands it to handleError with an API name. openWebPage
 * reads a Bundle with those same keys and names and repeats the matching send.
 */
package app.announcement;

import android.content.Intent;
import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import app.network.api.ApiDelegate;
import app.ui.base.AuthTokenPresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import scheduler.SchedulerProvider;

import retrofit2.Call;
import retrofit2.Response;
import io.reactivex.disposables.CompositeDisposable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AnnouncementSenderImpl extends AuthTokenPresenter implements AnnouncementSender {

    /**
     * Target of every status update and the Context for the success broadcast; it is null until
     * setService runs, so a send before that throws NullPointerException.
     */
    public SendNewNoticeService service;

    @Inject
    public AnnouncementSenderImpl(ApiDelegate apiDelegate, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(apiDelegate, schedulerProvider, compositeDisposable);

    }

    /**
     * Updates an existing announcement, identified by announcementId, through
     * updateAnnouncementCall instead of adding a new one. batchCode is not sent to the server; it
     * only goes into the retry Bundle.
     */
    @Override
    public void sendNoticeWithAttachments(int notifId, int batchCode, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                                          ArrayList<String> audiosPath, ArrayList<Attachment> attachmentsJsonItems, String message, JsonArray zoomReferenceArray,
                                          boolean sendSms, int announcementId) {
        // Status 1 is reported before the request body is built, so this update sees
        // zoomReferenceArray before the attachment items are merged into it.
        service.updateStatus(false, 1,
                notifId, null, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
        Call<BaseResponseModel> call = getDataManager().updateAnnouncementCall(getDataManager().getBaseUrl(), buildAnnouncementRequest(message, zoomReferenceArray,
                sendSms, attachmentsJsonItems, announcementId));

        try {
            // execute blocks until the server answers or the connection fails, so this must run
            // off the main thread.
            Response<BaseResponseModel> response = call.execute();
            if (response.code() == 200) {
                onSendSucceeded(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
            } else if (response.code() == 401) {
                // The URL is taken from the request that was actually sent, and the error wraps
                // the response so isTokenExpired can inspect it.
                RetrofitException e = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                // Only an expired token takes the retry path; any other 401 is treated as an
                // ordinary failure.
                if (e.isTokenExpired()) {
                    // Keys written here must match the ones openWebPage reads, or the replay gets
                    // zero, false or null for the missing values.
                    Bundle extras = new Bundle();
                    extras.putInt("PARAM_BATCH_CODE", batchCode);
                    // The presence of this key is what makes openWebPage route the replay back to
                    // this method.
                    extras.putInt("param_announcement_id", announcementId);
                    extras.putInt("param_notif_id", notifId);
                    extras.putStringArrayList("param_photos", imagesPath);
                    extras.putStringArrayList("param_docs", attachmentsPath);
                    extras.putString("param_message", message);
                    extras.putBoolean("PARAM_SEND_SMS", sendSms);
                    // By now the array already holds the merged attachment items. It is stored as
                    // its JSON text and then encoded again as a JSON string literal, so an empty
                    // array becomes the text [] wrapped in quote marks; openWebPage undoes both
                    // layers.
                    extras.putString("param_json_array", new Gson().toJson(zoomReferenceArray.toString()));
                    handleError(e, extras, "Send_New_Announcement_API");
                } else {
                    onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
                }
            } else {
                onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
            }
        } catch (IOException e) {
            onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
        }
    }

    /**
     * Adds a new announcement for one batch, sending entityType 1 with the batch as the only
     * entity id.
     */
    @Override
    public void sendNoticeToBatch(int notifId, int batchCode, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                                  ArrayList<String> audiosPath, String message, JsonArray zoomReferenceArray, boolean sendSms) {
        service.updateStatus(false, 1,
                notifId, null, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
        Call<BaseResponseModel> call = getDataManager().addAnnouncementCall(getDataManager().getBaseUrl(), buildEntityRequest(batchCode, message, zoomReferenceArray,
                sendSms, 1));

        try {
            Response<BaseResponseModel> response = call.execute();
            if (response.code() == 200) {
                onSendSucceeded(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
            } else if (response.code() == 401) {
                RetrofitException e = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                if (e.isTokenExpired()) {
                    Bundle extras = new Bundle();
                    // Neither the announcement key nor the course key is present, so openWebPage
                    // falls through to its last branch and replays sendNoticeToBatch.
                    extras.putInt("PARAM_BATCH_ID", batchCode);
                    extras.putInt("param_notif_id", notifId);
                    extras.putStringArrayList("param_photos", imagesPath);
                    extras.putStringArrayList("param_docs", attachmentsPath);
                    extras.putString("param_message", message);
                    extras.putBoolean("PARAM_SEND_SMS", sendSms);
                    extras.putString("param_json_array", new Gson().toJson(zoomReferenceArray.toString()));
                    handleError(e, extras, "Send_New_Announcement_API");
                } else {
                    onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
                }
            } else {
                onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
            }
        } catch (IOException e) {
            onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
        }
    }

    /**
     * Same flow as sendNoticeToBatch, but the single entity id is a course code and entityType is
     * 2.
     */
    @Override
    public void sendNoticeToCourse(int notifId, int courseCode, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                                   ArrayList<String> audiosPath, String message, JsonArray zoomReferenceArray, boolean sendSms) {
        service.updateStatus(false, 1,
                notifId, null, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
        Call<BaseResponseModel> call = getDataManager().addAnnouncementCall(getDataManager().getBaseUrl(), buildEntityRequest(courseCode, message, zoomReferenceArray,
                sendSms, 2));

        try {
            Response<BaseResponseModel> response = call.execute();
            if (response.code() == 200) {
                onSendSucceeded(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
            } else if (response.code() == 401) {
                RetrofitException e = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                if (e.isTokenExpired()) {
                    Bundle extras = new Bundle();
                    // This key routes the replay in openWebPage to sendNoticeToCourse.
                    extras.putInt("PARAM_COURSE_ID", courseCode);
                    extras.putInt("param_notif_id", notifId);
                    extras.putStringArrayList("param_photos", imagesPath);
                    extras.putStringArrayList("param_docs", attachmentsPath);
                    extras.putString("param_message", message);
                    extras.putBoolean("PARAM_SEND_SMS", sendSms);
                    extras.putString("param_json_array", new Gson().toJson(zoomReferenceArray.toString()));
                    handleError(e, extras, "Send_New_Announcement_API");
                } else {
                    onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
                }
            } else {
                onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
            }
        } catch (IOException e) {
            onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
        }
    }

    /**
     * Body for adding an announcement to one entity. Example: entityCode 42, entityType 2, sendSms
     * true and an empty attachment array give description, entityType 2, entityIds [42] and
     * sendSMS 1, with no attachments key.
     */
    public final JsonObject buildEntityRequest(int entityCode, String message, JsonArray zoomReferenceArray,
                                        boolean sendSms, int entityType) {
        JsonObject jsonRequest = new JsonObject();
        jsonRequest.addProperty("description", message);
        jsonRequest.addProperty("entityType", entityType);
        JsonArray convertedArray = new JsonArray();
        convertedArray.add(entityCode);
        jsonRequest.add("entityIds", convertedArray);
        // A null or empty array leaves the attachments key out rather than sending an empty list.
        if (zoomReferenceArray != null && zoomReferenceArray.size() > 0)
            jsonRequest.add("attachments", zoomReferenceArray);
        // The flag is sent as the number 1 or 0, not as a JSON boolean.
        jsonRequest.addProperty("sendSMS", sendSms ? 1 : 0);

        return jsonRequest;
    }

    /**
     * Body for updating an announcement; this builder always sets toDelete to 0.
     */
    public final JsonObject buildAnnouncementRequest(String message, JsonArray zoomReferenceArray,
                                              boolean sendSms, ArrayList<Attachment> attachmentsPath, int announcementId) {

        // Each Attachment is turned into a JsonObject through Gson and appended to the caller's
        // zoomReferenceArray in place. That same array object is later passed to the status
        // updates and the retry Bundle. With two references and three attachments, the array ends
        // with five entries.
        if (attachmentsPath != null && attachmentsPath.size() > 0) {
            for (Attachment attachment : attachmentsPath) {
                zoomReferenceArray.add(new Gson().toJsonTree(attachment).getAsJsonObject());  //converting object to jsonObject for parsing
            }
        }

        JsonObject jsonRequest = new JsonObject();
        jsonRequest.addProperty("announcementId", announcementId);
        jsonRequest.addProperty("description", message);
        if (zoomReferenceArray != null && zoomReferenceArray.size() > 0)
            jsonRequest.add("attachments", zoomReferenceArray);
        jsonRequest.addProperty("sendSMS", sendSms ? 1 : 0);
        jsonRequest.addProperty("toDelete", 0);
        return jsonRequest;
    }

    /**
     * Adds one announcement covering every batch in the list in a single request; its retry is
     * filed under Send_Multiple_Announcement_API so openWebPage can tell it apart.
     */
    @Override
    public void sendNoticeToBatches(int notifId, ArrayList<BatchBaseModel> batches, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                                    ArrayList<String> audiosPath, String message, JsonArray zoomReferenceArray, boolean sendSms) {
        service.updateStatus(false, 1,
                notifId, null, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
        Call<BaseResponseModel> call = getDataManager().addAnnouncementCall(getDataManager().getBaseUrl(), buildMultiBatchRequest(message, batches,
                zoomReferenceArray, sendSms));

        try {
            Response<BaseResponseModel> response = call.execute();
            if (response.code() == 200) {
                onSendSucceeded(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
            } else if (response.code() == 401) {
                RetrofitException e = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                if (e.isTokenExpired()) {
                    Bundle extras = new Bundle();
                    // The whole batch list is stored, which requires BatchBaseModel to be
                    // Parcelable.
                    extras.putParcelableArrayList("param_selected_batches", batches);
                    extras.putInt("param_notif_id", notifId);
                    extras.putStringArrayList("param_photos", imagesPath);
                    extras.putStringArrayList("param_docs", attachmentsPath);
                    extras.putString("param_message", message);
                    extras.putBoolean("PARAM_SEND_SMS", sendSms);
                    extras.putString("param_json_array", new Gson().toJson(zoomReferenceArray.toString()));
                    handleError(e, extras, "Send_Multiple_Announcement_API");
                } else {
                    onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
                }
            } else {
                onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
            }
        } catch (IOException e) {
            onSendFailed(notifId, imagesPath, attachmentsPath, audiosPath, message, zoomReferenceArray);
        }
    }

    /**
     * Collects each batch's id into entityIds with entityType 1; batches with ids 3 and 7 give
     * entityIds [3, 7], and an empty list gives an empty array.
     */
    public final JsonObject buildMultiBatchRequest(String message, ArrayList<BatchBaseModel> batches, JsonArray zoomReferenceArray,
                                            boolean sendSms) {
        JsonObject jsonRequest = new JsonObject();
        jsonRequest.addProperty("description", message);
        JsonArray batchIds = new JsonArray();
        for (BatchBaseModel batch : batches)
            batchIds.add(batch.getBatchId());
        jsonRequest.add("entityIds", batchIds);
        jsonRequest.addProperty("entityType", 1);
        // Adding entityIds again replaces the value under that key with the same array, so the
        // body still holds a single entityIds entry.
        jsonRequest.add("entityIds", batchIds);
        if (zoomReferenceArray != null && zoomReferenceArray.size() > 0)
            jsonRequest.add("attachments", zoomReferenceArray);
        jsonRequest.addProperty("sendSMS", sendSms ? 1 : 0);

        return jsonRequest;
    }


    /**
     * Reports status 3 with the same arguments; unlike success, no broadcast is sent.
     */
    public final void onSendFailed(int notifId, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                                   ArrayList<String> audioPath, String message, JsonArray zoomReferenceArray) {
        service.updateStatus(false, 3,
                notifId, null, imagesPath, attachmentsPath, audioPath, message, zoomReferenceArray);
    }

    /**
     * Reports status 2, then broadcasts announcement_broadcast_event through LocalBroadcastManager
     * with the service as Context, so only receivers registered inside this app for that action
     * are notified.
     */
    public final void onSendSucceeded(int notifId, ArrayList<String> imagesPath, ArrayList<String> attachmentsPath,
                                      ArrayList<String> audioPath, String message, JsonArray zoomReferenceArray) {
        service.updateStatus(false, 2,
                notifId, null, imagesPath, attachmentsPath, audioPath, message, zoomReferenceArray);
        Intent intent = new Intent("announcement_broadcast_event");
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
    }

    /**
     * Replays a send that stopped on an expired token, using a Bundle written by one of the send
     * methods. apiName picks the single-target or multi-batch path, and any other name does
     * nothing.
     */
    @Override
    public void openWebPage(Bundle b, String apiName) {
        if (apiName.equals("Send_New_Announcement_API")) {
            // Two decodes mirror the double encoding: the stored string literal becomes the array
            // text, and then that text becomes a JsonArray.
            JsonArray array = new Gson().fromJson(new Gson().fromJson(b.getString("param_json_array"), String.class), JsonArray.class);
            // Branch order matters: the announcement id is checked first, then the course id, and
            // only otherwise is the Bundle treated as a single batch.
            if (b.containsKey("param_announcement_id")) {
                // Attachment items are not in the Bundle, so null is passed and
                // buildAnnouncementRequest skips the merge; the stored array already carries them
                // from the first attempt.
                sendNoticeWithAttachments(b.getInt("param_notif_id"), b.getInt("PARAM_BATCH_CODE"),
                        b.getStringArrayList("param_photos"), b.getStringArrayList("param_docs"),
                        b.getStringArrayList("param_audios"), null, b.getString("param_message"), array,
                        b.getBoolean("PARAM_SEND_SMS"), b.getInt("param_announcement_id"));
            } else if (b.containsKey("PARAM_COURSE_ID")) {
                sendNoticeToCourse(b.getInt("param_notif_id"), b.getInt("PARAM_COURSE_ID"),
                        b.getStringArrayList("param_photos"), b.getStringArrayList("param_docs"),
                        b.getStringArrayList("param_audios"), b.getString("param_message"), array,
                        b.getBoolean("PARAM_SEND_SMS"));
            } else {
                sendNoticeToBatch(b.getInt("param_notif_id"), b.getInt("PARAM_BATCH_ID")
                        , b.getStringArrayList("param_photos"), b.getStringArrayList("param_docs"),
                        b.getStringArrayList("param_audios"), b.getString("param_message"), array,
                        b.getBoolean("PARAM_SEND_SMS"));
            }
        } else if (apiName.equals("Send_Multiple_Announcement_API")) {
            JsonArray array = new Gson().fromJson(new Gson().fromJson(b.getString("param_json_array"), String.class), JsonArray.class);
            // Rebuilds the batch list from its parcelables and sends to the whole list again.
            sendNoticeToBatches(b.getInt("param_notif_id"), b.getParcelableArrayList("param_selected_batches"),
                    b.getStringArrayList("param_photos"), b.getStringArrayList("param_docs"),
                    b.getStringArrayList("param_audios"), b.getString("param_message"), array,
                    b.getBoolean("PARAM_SEND_SMS"));
        }
    }

    @Override
    public void setService(SendNewNoticeService service) {
        // Replaces any earlier service; later status updates and broadcasts go to this one.
        this.service = service;
    }
}
