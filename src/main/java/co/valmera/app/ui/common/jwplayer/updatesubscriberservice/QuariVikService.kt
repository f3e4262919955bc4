/*
 * Injection runs in onCreate, after which the service attaches itself to the contract. Each start
 * command passes its SubscriberData extra on to the contract, and onDestroy tells the contract to
 * stop.
 */
package co.valmera.app.ui.common.jwplayer.updatesubscriberservice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.di.ServiceComponent
import app.quarivik.inject.QuariVikContract
import co.valmera.app.data.model.jwplayer.SubscriberData
import javax.inject.Inject

/**
 * The background service that the player's watch-progress updater ([QuariVikContract]) runs in: each start hands
 * it the record in PARAM_SUBSCRIBER_DATA to send.
 */
class QuariVikService : Service() {

    @Inject
    lateinit var contract: QuariVikContract

    override fun onCreate() {
        super.onCreate()
        ServiceComponent.create(this).inject(this)
        contract.attachService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        (intent?.getSerializableExtra(PARAM_SUBSCRIBER_DATA) as? SubscriberData)?.let { contract.onSubscriberData(it) }
        // Not sticky: if the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        contract.stopUpdates()
        super.onDestroy()
    }

    companion object {
        const val PARAM_SUBSCRIBER_DATA = "PARAM_SUBSCRIBER_DATA"
    }
}
