package httpprobe

import app.connectivity.ConnectivityChecker
import io.reactivex.Single
import transport.ProbeTransport

/**
 * Checks connectivity by fetching a URL through a [ProbeTransport]: connected when one of the
 * attempts (at least one) answers the expected status code.
 */
class HttpProbeTransport : ConnectivityChecker {

    override fun check(
        attempts: Int, connectTimeout: Int, url: String, port: Int,
        readTimeout: Int, statusCode: Int, transport: ProbeTransport
    ): Single<Boolean> = Single.fromCallable {
        var connected = false
        var attempt = 0
        // The do-while makes at least one fetch even when attempts is zero or negative. With
        // attempts = 3 it fetches at most three times, stops at the first match, and doesn't wait
        // between fetches.
        do {
            connected = try {
                transport.fetchStatus(url, port, connectTimeout, readTimeout) == statusCode
            } catch (e: Exception) {
                false
            }
            attempt++
        } while (!connected && attempt < attempts)
        connected
    }
}
