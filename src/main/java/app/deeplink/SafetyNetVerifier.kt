package app.deeplink

import app.network.api.ApiDelegate
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.safetynet.SafetynetData
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The device check the server asks for: a token for the server's nonce, from Play Integrity (Cloud project
 * [projectId]) or else from SafetyNet attestation ([apiKey]), sent to POST v3/verifyDevice. The token sent
 * is kept as the device token; reset() drops it and the server's check data when the session ends.
 */
object SafetyNetVerifier {

    private const val TAG = "SafetyNetVerifier"
    private var verifyJob: Job? = null

    fun verify(dataManager: ApiDelegate, apiKey: String, nonce: String, isPlayIntegrityOn: Boolean, projectId: String) {
        // A new call cancels the job still running, and only the latest call's job is kept.
        verifyJob?.cancel()
        verifyJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val context = ValmeraApplication.getInstance()
                val token = if (isPlayIntegrityOn) {
                    val request = IntegrityTokenRequest.builder()
                        .setNonce(nonce)
                        .setCloudProjectNumber(projectId.toLong())
                        .build()
                    // Tasks.await blocks the thread and throws on the main thread. It works here
                    // only because this runs on the IO dispatcher.
                    Tasks.await(IntegrityManagerFactory.create(context).requestIntegrityToken(request)).token()
                } else {
                    Tasks.await(SafetyNet.getClient(context).attest(nonce.toByteArray(), apiKey)).jwsResult
                }
                val response = dataManager.verifyDevice(dataManager.getBaseUrl(), SafetynetData(token, nonce, isPlayIntegrityOn))
                // Only a token the server accepts is stored. A rejected one leaves the previous
                // device token in place.
                if (response.isSuccessful) dataManager.setDeviceToken(token)
                Logger.debug(TAG, "verifyDevice: ${response.code()}")
            } catch (e: Exception) {
                // Failures are only logged: there is no retry and no callback.
                Logger.error(TAG, e.message)
            }
        }
    }

    fun reset(dataManager: ApiDelegate) {
        // Cancels any check still running before the token and the server's check data are
        // dropped.
        verifyJob?.cancel()
        verifyJob = null
        dataManager.setDeviceToken(null)
        ValmeraApplication.getInstance().safetyNetResponse = null
    }
}
