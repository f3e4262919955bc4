package co.valmera.app

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.DownloadManager
import app.di.AppDependencies
import app.network.api.ApiDelegate
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetResponse
import co.valmera.app.ui.common.offline.manager.OfflineManager
import java.io.File
import java.util.concurrent.Executors

/**
 * The app's Application: builds the app-wide Dagger component that every screen's injector depends on,
 * and holds the app-wide buses and the few values that the screens share while the app runs.
 */
class ValmeraApplication : Application() {

    /** Screen and batch events (batch refreshed, batch code changed, screen shown). */
    @JvmField
    val rxBus = SocketEventRxBus()

    /** Download and socket events. */
    @JvmField
    val eventBus = SocketEventRxBus()

    /**
     * The same bus as eventBus, under a second name.
     */
    val socketEvents: SocketEventRxBus
        get() = eventBus

    var safetyNetResponse: SafetyNetResponse? = null

    /** Offline video downloads: media3's manager, its index and cache in the app's files. */
    val downloadManager: DownloadManager by lazy {
        val database = StandaloneDatabaseProvider(this)
        // NoOpCacheEvictor never evicts, so downloads stay until removed. media3 allows one
        // SimpleCache per folder, and the lazy delegate builds it once.
        val cache = SimpleCache(File(filesDir, "downloads"), NoOpCacheEvictor(), database)
        // Download work runs on a single background thread.
        DownloadManager(this, database, cache, DefaultHttpDataSource.Factory(), Executors.newSingleThreadExecutor())
    }

    /** The downloads asked for and not yet handed to [downloadManager]. */
    val downloadTracker = OfflineManager()

    /**
     * The same tracker as downloadTracker.
     */
    val offlineManager: OfflineManager
        get() = downloadTracker

    /** The secured-downloads flag (1: kept encrypted) and the mode of the download being started. */
    private var securedDownloads = -1
    private var downloadMode = 0

    var isAppInForeground = false

    private lateinit var applicationComponent: AppDependencies

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything that reads instance or context while the component is created
        // already finds it. Before onCreate, those accessors throw, because app is lateinit.
        app = this
        applicationComponent = AppDependencies.create(this)
    }

    fun getApplicationComponent(): AppDependencies = applicationComponent

    fun appComponent(): AppDependencies = applicationComponent

    fun getApiDelegate(): ApiDelegate = applicationComponent.apiDelegate()

    private val cachedUser = CachedUser()

    /**
     * Never null, despite the nullable return type.
     */
    fun getCachedUser(): CachedUser? = cachedUser

    fun getRxBus(): SocketEventRxBus = rxBus

    fun getEventBus(): SocketEventRxBus = eventBus

    /** media3's renderers for playing and downloading; extension renderers first when [preferExtensionRenderer]. */
    fun renderersFactory(preferExtensionRenderer: Boolean): RenderersFactory =
        DefaultRenderersFactory(this).setExtensionRendererMode(
            if (preferExtensionRenderer) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        )

    fun setSecuredDownloads(securedDownloads: Int) {
        this.securedDownloads = securedDownloads
    }

    fun setDownloadMode(downloadMode: Int) {
        this.downloadMode = downloadMode
    }

    companion object {
        private lateinit var app: ValmeraApplication

        /** Retries of the start-up calls so far. */
        var O = 0
        var retryCount = 0
        var lastWEAnalyticsAction: String? = null
        var sessionTokenFetched = false

        /**
         * The JvmName keeps this getter from clashing with getInstance() on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance: ValmeraApplication
            get() = app

        /**
         * The JvmName keeps this getter from clashing with getContext() on the JVM.
         */
        @get:JvmName("contextValue")
        val context: Context
            get() = app

        val appContext: Context
            get() = app

        val B: Context
            get() = app

        fun getInstance(): ValmeraApplication = app

        fun getContext(): Context = app

        fun getDeviceId(): String? =
            Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
