/*
 * Injects its presenter on create, then for each start runs the UTM check on a new thread and
 * stops for that start id. stopSelf(startId) lets a newer start keep the service running, and
 * START_NOT_STICKY means the system does not restart it after killing it.
 */
package co.valmera.app.ui.common.splash.updateUtm

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.utm.UtmUpdateView
import app.di.ServiceComponent
import javax.inject.Inject

/** Sends the install's UTM attribution to the server off the main thread, then stops. */
class UtmUpdateService : Service() {

    @Inject
    lateinit var presenter: UtmUpdateView

    override fun onCreate() {
        super.onCreate()
        ServiceComponent.create(this).inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Thread {
            presenter.checkUtmUpdate()
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }
}
