/*
 * Declares what a screen must answer about session, permissions, network, display and organization
 * state, and which UI actions shared code can drive on it, such as navigation, dialogs, loading
 * and refresh indicators. A few members carry default bodies, so implementers may skip them.
 */
package app.ui.base

import android.os.Bundle
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import rebus.permissionutils.PermissionEnum

interface UserSessionView {
    fun getCourseCount(): Int
    /**
     * Both permission methods take raw permission strings and return the library's PermissionEnum
     * values: a List here, an Array from requestPermissions.
     */
    fun checkPermissions(vararg permissions: String): List<PermissionEnum>
    fun requestPermissions(vararg permissions: String): Array<PermissionEnum>
    fun navigateToScreen(bundle: Bundle?,deeplink: String?)
    fun onDeepLinkReceived(deeplink: String?)
    fun openWebPage(bundle: Bundle?,deeplink: String?)
    /**
     * Every count may be null, but userName and userImg are non-null, so implementers must cope
     * with missing counts themselves.
     */
    fun updateProfileDetails(
        orgCount: Int?,
        batchCount: Int?,
        studyMaterialCount: Int?,
        downloadCount: Int?,
        testCount: Int?,
        counsellingVideoCount: Int?,
        userName: String,
        userImg: String
    )
    fun onItemClicked(position: Int?)
    fun onTabSelected(position: Int)
    fun getCurrentTabIndex(): Int
    fun isNetworkAvailable(): Boolean
    fun isProfileComplete(): Boolean
    fun isFirstLaunch(): Boolean
    fun getUserModel(): UserBaseModel?
    fun isEmailVerified(): Boolean
    fun hasStoragePermission(): Boolean
    fun isDarkMode(): Boolean
    fun isInitialized(): Boolean
    fun getDisplayScale(): Float
    fun isTrialExpired(): Boolean
    fun refreshData()
    fun showDialogWithMessage(action: Int?, title: String?, message: String?, positiveText: String?, negativeText: String?)
    fun setLoadingVisible(visible: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun isBatchSelected(): Boolean
    fun getOrganizationId(): Int
    fun getAuthToken(): String?
    fun getUserName(): String?
    fun getTotalCount2(): Int
    fun isLoggedIn(): Boolean
    fun isPremiumUser(): Boolean
    /**
     * Both extra parameters default to null, so a caller may pass only the exception, which may
     * itself be null.
     */
    fun handleError(e: RetrofitException?,message: Bundle? =null, screen: String? = null)
    fun getHelpVideos(): ArrayList<HelpVideoData>?
    fun getOrganizationDetails(): OrganizationDetails?
    fun getSelectedOrganization(): OrganizationDetails?
    fun getCurrentOrganization(): OrganizationDetails? = getSelectedOrganization()
    /**
     * These three flags default to false unless an implementer overrides them.
     */
    fun isRenewalRequired(): Boolean = false
    fun isRetryAvailable(): Boolean = false
    fun isUserVerified(): Boolean = false
    fun getUnreadCount(): Int

}
