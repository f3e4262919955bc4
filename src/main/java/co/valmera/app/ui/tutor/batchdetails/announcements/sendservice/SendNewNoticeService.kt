/*
 * A started, unbound service that unpacks a notice's text, attachment paths and JSON array from
 * the start intent. It hands them to AnnouncementSender on a new thread. onStartCommand registers
 * the service with the sender before that thread starts, so the sender can call updateStatus. Each
 * status report is stored, and any status other than sending stops the service.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import app.announcement.AnnouncementSender
import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import app.di.ServiceComponent
import javax.inject.Inject

/**
 * Sends a new notice in the background (to a batch, several batches or a course) through the
 * AnnouncementSender, which reports each notice's status here: 1 sending, 2 sent, 3 failed.
 */
class SendNewNoticeService : Service() {

    @Inject
    lateinit var presenter: AnnouncementSender

    var status = 0

    override fun onCreate() {
        super.onCreate()
        ServiceComponent.create(this).inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An intent without extras starts no send.
        val extras = intent?.extras ?: return START_NOT_STICKY
        // The service is handed to the sender before the thread starts, so status reports have
        // somewhere to go.
        presenter.setService(this)
        Thread { send(extras) }.start()
        return START_NOT_STICKY
    }

    private fun send(b: Bundle) {
        // Absent arrays and lists become empty ones, so the sender never gets null for them.
        val array = b.getString("param_json_array")?.let { Gson().fromJson(it, JsonArray::class.java) } ?: JsonArray()
        val photos = b.getStringArrayList("param_photos") ?: ArrayList()
        val docs = b.getStringArrayList("param_docs") ?: ArrayList()
        val audios = b.getStringArrayList("param_audios") ?: ArrayList()
        val notifId = b.getInt("param_notif_id")
        val message = b.getString("param_message")
        val sendSms = b.getBoolean("PARAM_SEND_SMS")
        val batches = b.getParcelableArrayList<BatchBaseModel>("param_selected_batches")
        // Selected batches win over a course id, which wins over the single batch id (0 when
        // absent).
        when {
            batches != null -> presenter.sendNoticeToBatches(notifId, batches, photos, docs, audios, message, array, sendSms)
            b.containsKey("PARAM_COURSE_ID") -> presenter.sendNoticeToCourse(notifId, b.getInt("PARAM_COURSE_ID"), photos, docs, audios, message, array, sendSms)
            else -> presenter.sendNoticeToBatch(notifId, b.getInt("PARAM_BATCH_ID"), photos, docs, audios, message, array, sendSms)
        }
    }

    fun updateStatus(
        cancelled: Boolean, status: Int, notifId: Int, error: String?, imagesPath: ArrayList<String>?,
        attachmentsPath: ArrayList<String>?, audiosPath: ArrayList<String>?, message: String?, zoomReferenceArray: JsonArray?
    ) {
        this.status = status
        // A sent or failed status ends the service; a sending status keeps it alive.
        if (status != 1) stopSelf()
    }
}
