/*
 * Holds the settings for a connectivity probe together with the transport and the checker that
 * runs it. Instances come from a mutable Builder whose defaults target an HTTP endpoint expecting
 * status 204 on port 80, with 2000 connect and read timeouts.
 */
package app.connectivity

import httpprobe.HttpProbeTransport
import transport.DefaultProbeTransport
import transport.ProbeTransport

class ProbeConfig(
    val attempts: Int,
    val connectTimeout: Int,
    val url: String,
    val port: Int,
    val readTimeout: Int,
    val expectedStatus: Int,
    val transport: ProbeTransport,
    val checker: ConnectivityChecker
) {
    companion object ProbeConfigFactory {
        /**
         * An untouched Builder, so the result carries every default below, including zero
         * attempts.
         */
        fun createDefault(): ProbeConfig = Builder().build()
    }

    class Builder {
        var attempts = 0
        var connectTimeout = 2000
        var url = "http://clients3.google.com/generate_204"
        var port = 80
        var readTimeout = 2000
        var expectedStatus = 204
        var transport: ProbeTransport = DefaultProbeTransport()
        var checker: ConnectivityChecker = HttpProbeTransport()

        /**
         * Copies the current values, so later assignments to the Builder do not change a config
         * already built.
         */
        fun build(): ProbeConfig = ProbeConfig(
            attempts = attempts,
            connectTimeout = connectTimeout,
            url = url,
            port = port,
            readTimeout = readTimeout,
            expectedStatus = expectedStatus,
            transport = transport,
            checker = checker
        )
    }
}
