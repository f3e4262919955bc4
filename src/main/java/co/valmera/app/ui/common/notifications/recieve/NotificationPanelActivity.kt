/*
 * onCreate injects and attaches a BottomSheetPresenter, which onDestroy detaches, and puts a
 * NotificationsFragment in the fl_notifications container.
 */
package co.valmera.app.ui.common.notifications.recieve

import android.os.Bundle
import app.di.notifications.NotificationsFragment
import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Shows the notifications inbox.
 */
class NotificationPanelActivity : BaseActivity() {

    @Inject
    lateinit var presenter: BottomSheetPresenter<@JvmSuppressWildcards BottomSheetView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_panel)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_notifications, NotificationsFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
