/*
 * Declares a connectivity probe whose outcome arrives as a single RxJava Boolean.
 */
package app.connectivity

import io.reactivex.Single
import transport.ProbeTransport

interface ConnectivityChecker {
    fun check(attempts: Int, connectTimeout: Int, url: String, port: Int,
              readTimeout: Int, statusCode: Int, transport: ProbeTransport): Single<Boolean>
}
