package app.connectivity

import io.reactivex.Single as e_2
import transport.ProbeTransport

interface ConnectivityChecker {
    fun check(attempts: Int, connectTimeout: Int, url: String, port: Int,
              readTimeout: Int, statusCode: Int, transport: ProbeTransport): e_2<Boolean>
}
