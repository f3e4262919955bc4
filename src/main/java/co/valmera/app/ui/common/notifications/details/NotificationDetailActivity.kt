/*
 * The delete button passes the notification id from the intent to the presenter. The presenter
 * replies with onDeleteSuccess, which closes the screen, or with showNotAllowed, which shows a
 * toast and keeps it open.
 */
package co.valmera.app.ui.common.notifications.details

import android.os.Bundle
import android.widget.Button
import app.notifications.NotificationPresenter
import app.notifications.NotificationView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A sent notification, which the sender can delete.
 */
class NotificationDetailActivity : BaseActivity(), NotificationView {

    @Inject
    lateinit var presenter: NotificationPresenter<NotificationView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_detail)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // May be null when the intent lacks the extra; it is passed on unchanged.
        val notificationId = intent.getStringExtra("PARAM_NOTIFICATION_ID")
        findViewById<Button>(R.id.btn_delete_notification).setOnClickListener {
            presenter.deleteNotification(notificationId)
        }
    }

    override fun showNotAllowed() {
        showToastMessage(getString(R.string.notification_delete_not_allowed))
    }

    override fun onDeleteSuccess() {
        // RESULT_OK tells the caller the notification is gone.
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
