package co.valmera.app.data.network

import android.content.Context
import com.google.gson.Gson
import interceptor.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Retrofit instances of the remote API, one per server. Each base URL is read from a system
 * property, "valmera.url.<server>", or else from "valmera.url" (one address for every server, as a
 * stand-in server gives); the code holds no address of its own, so a run without the setting fails
 * when the remote API is first built (the platform's own hosts are not known to this tree).
 */
@Singleton
class NetworkSingleton @Inject constructor(private val context: Context) {

    /**
     * Built once on first use and shared, so every server's calls pass through RequestInterceptor.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor(context))
            .build()
    }

    /**
     * Keyed by "server/timeout", so "hms/0" and "hms/5" are separate instances. Only retrofit()
     * touches it, under its lock.
     */
    private val retrofits = HashMap<String, Retrofit>()

    // main REST API (v2/v3 endpoints)
    fun api(): Retrofit = retrofit("api")

    // chat service (v2/chats, conversations)
    fun chat(): Retrofit = retrofit("chat")

    // tests service (cms / tutor diy tests)
    fun tests(): Retrofit = retrofit("tests")

    // graph-api (cams/graph-api)
    fun graph(): Retrofit = retrofit("graph")

    // public IP lookup (GET "." with ?format=)
    fun ip(): Retrofit = retrofit("ip")

    // auth and upload calls (refresh token, verify, signed upload urls)
    fun auth(): Retrofit = retrofit("auth")

    // app config before login (force update, login org settings)
    fun config(): Retrofit = retrofit("config")

    // analytics (session token, event capture)
    fun analytics(): Retrofit = retrofit("analytics")

    // in-app roadblocks
    fun roadblocks(): Retrofit = retrofit("roadblocks")

    // 100ms live sessions
    fun hms(): Retrofit = retrofit("hms")

    // 100ms live sessions, with a read timeout of the given minutes (stream url)
    fun hms(timeoutMinutes: Long): Retrofit = retrofit("hms", timeoutMinutes)

    /**
     * Synchronized so that two threads asking for the same key never build two instances.
     */
    @Synchronized
    private fun retrofit(server: String, timeoutMinutes: Long = 0): Retrofit = retrofits.getOrPut("$server/$timeoutMinutes") {
        // A timeout of 0 or less reuses the shared client. A positive one copies it, keeping the
        // interceptor, and changes only the read timeout.
        Retrofit.Builder()
            .baseUrl(baseUrl(server))
            .client(if (timeoutMinutes > 0) client.newBuilder().readTimeout(timeoutMinutes, TimeUnit.MINUTES).build() else client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .build()
    }

    private fun baseUrl(server: String): String {
        val url = System.getProperty("valmera.url.$server") ?: System.getProperty("valmera.url")
            ?: throw IllegalStateException("No base URL set for $server: set valmera.url.$server or valmera.url")
        // Retrofit's baseUrl rejects a path that does not end in "/", so one is added when it is
        // missing.
        return if (url.endsWith("/")) url else "$url/"
    }
}
