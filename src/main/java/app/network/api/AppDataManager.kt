/*
 * A singleton data manager that passes its injected preferences, API, attachment and content
 * helpers up to ApiDelegate and adds only release, which clears the session.
 */
package app.network.api

import android.content.Context
import api.ApiService as ApiHelper
import attachments.MessageAttachmentHelper
import content.ContentHelper
import app.prefs.AppPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(
    mContext: Context,
    mPreferencesHelper: AppPreferences,
    mApiHelper: ApiHelper,
    messageAttachmentHelper: MessageAttachmentHelper,
    contentHelper: ContentHelper
) : ApiDelegate(
    mPreferencesHelper,
    mApiHelper,
    messageAttachmentHelper,
    contentHelper)
{
    override fun release() {
        clearSession()
    }
}
