package co.valmera.app.ui.common.jwplayer.updatesubscriberservice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.di.ServiceComponent
import app.quarivik.inject.QuariVikContract
import javax.inject.Inject

/** The background service that the player's watch-progress updater ([QuariVikContract]) runs in. */
class QuariVikService : Service() {

    @Inject
    lateinit var contract: QuariVikContract

    override fun onCreate() {
        super.onCreate()
        ServiceComponent.create(this).inject(this)
        contract.attachService(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        contract.stopUpdates()
        super.onDestroy()
    }
}
