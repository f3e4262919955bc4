package stubs.server

import com.google.gson.JsonObject
import okhttp3.Headers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A stand-in for the platform's server, which can't be had. It serves HTTP on this machine
 * (OkHttp's MockWebServer on the loopback address) and holds no answers of its own: a test or a try
 * writes the JSON files it wants served into a folder and passes that folder to [start].
 *
 * Which file answers a request:
 * - `<dir>/<METHOD>/<path>.json`, the query string dropped:
 *   `GET /v2/batches/123/overview?x=1` -> `<dir>/GET/v2/batches/123/overview.json`;
 * - where that file is missing, the same path with every id segment replaced by `_`
 *   (an id segment holds a digit or an `@`, other than a version such as `v2`):
 *   `<dir>/GET/v2/batches/_/overview.json`;
 * - where neither is there: 404 with a JSON body `{"message": "..."}`.
 * A file answers 200 with its content as `application/json`.
 *
 * Every request is recorded in [requests] (method, path with query, headers, body) in the order it came.
 */
class ServerStandIn {

    class Request(val method: String, val path: String, val headers: Headers, val body: String)

    val requests: MutableList<Request> = CopyOnWriteArrayList()
    private val server = MockWebServer()

    fun start(dir: File) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val method = request.method ?: ""
                requests.add(Request(method, request.path ?: "", request.headers, request.body.readUtf8()))
                val segments = request.requestUrl!!.pathSegments
                val ids = segments.map { if (isId(it)) "_" else it }
                val file = listOf(segments, ids).map { File(dir, method + "/" + it.joinToString("/") + ".json") }
                    .firstOrNull { it.isFile }
                if (file != null) {
                    return MockResponse().setHeader("Content-Type", "application/json").setBody(file.readText())
                }
                val error = JsonObject()
                error.addProperty("message", "No answer for $method ${request.requestUrl!!.encodedPath} in $dir")
                return MockResponse().setResponseCode(404)
                    .setHeader("Content-Type", "application/json").setBody(error.toString())
            }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
    }

    /** The base URL to set as the app's base-URL setting, ending in `/`. */
    fun url(): String = server.url("/").toString()

    fun shutdown() = server.shutdown()

    private fun isId(segment: String) =
        (segment.any { it.isDigit() } || segment.contains('@')) && !segment.matches(Regex("v[0-9]+"))
}
