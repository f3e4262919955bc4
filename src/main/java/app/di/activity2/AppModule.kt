/*
 * Supplies app-wide Dagger bindings built around the Application passed into the constructor. It
 * hands out that Application both as itself and as Context, maps interfaces to their injectable
 * implementations, and exposes qualified String names for preference and database files. Methods
 * marked @Singleton yield one instance per component of that scope; the rest run again on every
 * request.
 */
package app.di.activity2

import android.app.Application
import android.content.Context
import app.network.api.ApiDelegate
import app.network.api.AppDataManager
import app.prefs.AppPreferences
import app.prefs.AppPreferencesImpl
import api.ApiService as NetworkApi
import api.NetworkApiImpl
import app.deeplink.PhoneNumberValidator
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import network.RequestManager
import attachments.MessageAttachmentHelper
import attachment.MessageAttachmentHelperImpl
import content.ContentHelper
import content.ContentHelperImpl
import scheduler.SchedulerProvider
import scheduler.SchedulerProviderImpl

@Module
class AppModule(private val application: Application) {
    /**
     * Built directly here rather than injected, so RequestManager needs no Dagger constructor of
     * its own.
     */
    @Provides
    @Singleton
    fun provideRequestManager(): RequestManager = RequestManager()

    @Provides
    fun provideApplication(): Application = application

    /**
     * Returns the same Application object as provideApplication, typed as Context for code needing
     * only a Context.
     */
    @Provides
    fun provideContext(): Context = application

    /**
     * Unscoped, but FirebaseMessaging.getInstance returns the library's default shared instance.
     */
    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    @Provides
    @Singleton
    fun provideDispatcher(): SchedulerProvider = SchedulerProviderImpl()

    @Provides
    @Singleton
    fun provideApiHelper(appApiHelper: NetworkApiImpl): NetworkApi = appApiHelper

    // Shared preferences file name
    @Provides @Named("prefName")
    fun providePrefName(): String = "valmera_pref_app"

    @Provides
    @Singleton
    fun provideContentHelper(contentHelper: ContentHelperImpl): ContentHelper = contentHelper

    @Provides
    @Singleton
    fun provideAppDataManager(appDataManager: AppDataManager): ApiDelegate = appDataManager

    // Database file name
    @Provides @Named("databaseName")
    fun provideDatabaseName(): String = "valmera_v2.db"

    @Provides
    @Singleton
    fun provideMessageAttachmentHelper(messageAttachmentHelper: MessageAttachmentHelperImpl): MessageAttachmentHelper =
        messageAttachmentHelper

    @Provides
    @Singleton
    fun provideNumberUtils(): PhoneNumberValidator = PhoneNumberValidator()

    @Provides
    @Singleton
    fun provideAppPreferencesHelper(appPreferencesImpl: AppPreferencesImpl): AppPreferences =
        appPreferencesImpl

    // Default shared preferences file name
    @Provides @Named("defaultPrefName")
    fun provideDefaultPrefName(): String = "valmera_pref"
}
