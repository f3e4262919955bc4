package co.valmera.app

import java.io.File
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import stubs.server.ServerStandIn

/**
 * The app on the server stand-in, for a Robolectric test: `@get:Rule val app = ServedApp()`.
 * Before each test it starts [server] on a fresh folder, points the app's base URL (`valmera.url`) at it
 * and, unless [token] is null, signs the app in with that access token; after it, it undoes both.
 * A test writes what the server answers with [answer].
 */
class ServedApp(private val token: String? = "token-1") : ExternalResource() {

    /**
     * A fresh folder for each test, so answers never carry over.
     */
    private val folder = TemporaryFolder()
    val server = ServerStandIn()
    val root: File get() = folder.root

    override fun before() {
        folder.create()
        server.start(folder.root)
        // Set before any screen of the test starts.
        System.setProperty("valmera.url", server.url())
        // With a null token the app stays signed out. FcmMessagingServiceTest relies on this.
        if (token != null) (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setAccessToken(token)
    }

    override fun after() {
        // Cleared so that a later test does not reach a server that has been shut down.
        System.clearProperty("valmera.url")
        server.shutdown()
        folder.delete()
    }

    /** Has the server answer [path] (`<METHOD>/<path>.json`, as [ServerStandIn] reads it) with [json]. */
    fun answer(path: String, json: String) {
        // Parent folders are made as needed. A second answer to the same key replaces the first.
        File(folder.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }
}
