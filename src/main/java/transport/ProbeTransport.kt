package transport

/** Opens the probe's connection and answers the HTTP status code it got. */
interface ProbeTransport {
    /**
     * In the default transport, port overrides the url's own port and timeouts are in
     * milliseconds.
     */
    fun fetchStatus(url: String, port: Int, connectTimeout: Int, readTimeout: Int): Int
}
