/*
 * When the message field loses focus, the presenter is asked for an SMS count, which showSmsCount
 * keeps in smsCount. The recipients button opens NotificationRecipientsActivity, and its
 * PARAM_RECIPIENTS result replaces the recipient list. Send builds a JSON body from the title,
 * message and recipients. It creates a new notification, or edits one when an id came in the
 * intent, and success closes the screen with RESULT_OK.
 */
package co.valmera.app.ui.common.notifications.create

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import app.injector.tutor.SendNotificationMvpPresenter
import app.injector.tutor.SendNotificationView
import app.injector.tutor.SmsInfoBottomSheet
import co.april2019.ls.R
import co.valmera.app.data.model.sms.SmsCountDetailModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Writes a push + SMS notification, or edits one (PARAM_NOTIFICATION_ID), and sends it.
 */
class CreateNotificationsActivity : BaseActivity(), SendNotificationView {

    @Inject
    lateinit var presenter: SendNotificationMvpPresenter<SendNotificationView>

    /**
     * The latest count from the presenter; null until the first reply.
     */
    var smsCount: SmsCountDetailModel? = null

    // The recipient groups picked on the recipients screen (their values)
    private var recipients = ArrayList<String>()
    /**
     * Any result that carries the list replaces the previous picks, whatever its result code. A
     * result without the list keeps them.
     */
    private val pickRecipients = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra("PARAM_RECIPIENTS")?.let { recipients = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_notifications)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val notificationId = intent.getStringExtra("PARAM_NOTIFICATION_ID")
        findViewById<ImageView>(R.id.iv_sms_info).setOnClickListener {
            // The sheet gets the items of the sms_info_points array as a list.
            SmsInfoBottomSheet.newInstance(ArrayList(resources.getStringArray(R.array.sms_info_points).toList()))
                .show(supportFragmentManager, "SmsInfoBottomSheet")
        }
        // Counting runs only on focus loss, so typing does not send a request for each keystroke.
        findViewById<EditText>(R.id.et_notification_message).setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) presenter.fetchSmsCount((view as EditText).text.toString(), "sms")
        }
        findViewById<Button>(R.id.btn_notification_recipients).setOnClickListener {
            pickRecipients.launch(Intent(this, NotificationRecipientsActivity::class.java))
        }
        findViewById<Button>(R.id.btn_send_notification).setOnClickListener {
            val message = findViewById<EditText>(R.id.et_notification_message).text.toString()
            // Example body: {"title":"Quiz","message":"Tomorrow","receivers":["a","b"]}. With no
            // recipients picked, receivers is an empty array.
            val data = JsonObject().apply {
                addProperty("title", findViewById<EditText>(R.id.et_notification_title).text.toString())
                addProperty("message", message)
                add("receivers", JsonArray().apply { recipients.forEach { add(it) } })
            }.toString()
            // A null notification id means a new notification.
            if (notificationId == null) presenter.createNotification(data) else presenter.editNotification(data, notificationId)
        }
    }

    override fun onSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showSmsCount(smsCountDetailModel: SmsCountDetailModel) {
        smsCount = smsCountDetailModel
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
