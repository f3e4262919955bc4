/*
 * Probes a URL on a chosen port with HttpURLConnection and returns the HTTP status code it gets.
 */
package transport

import java.net.HttpURLConnection
import java.net.URL

/** A [ProbeTransport] over HttpURLConnection. */
class DefaultProbeTransport : ProbeTransport {

    override fun fetchStatus(url: String, port: Int, connectTimeout: Int, readTimeout: Int): Int {
        val parsed = URL(url)
        // Keeps the protocol, host and file (path and query) from url, but the port argument
        // replaces any port the url carried.
        val target = URL(parsed.protocol, parsed.host, port, parsed.file)
        val connection = target.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = connectTimeout
            connection.readTimeout = readTimeout
            connection.useCaches = false
            return connection.responseCode
        } finally {
            connection.disconnect()
        }
    }
}
