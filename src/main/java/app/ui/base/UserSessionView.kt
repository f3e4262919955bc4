package app.ui.base

import android.os.Bundle
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import rebus.permissionutils.PermissionEnum as a_2

interface UserSessionView {
    val courseCount: Int
    fun checkPermissions(vararg permissions: String): List<a_2>
    fun requestPermissions(vararg permissions: String): Array<a_2>
    fun navigateToScreen(bundle: Bundle?,deeplink: String)
    fun onDeepLinkReceived(deeplink: String?)
    fun openWebPage(bundle: Bundle?,deeplink: String)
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
    val currentTabIndex: Int
    val isNetworkAvailable: Boolean
    val isProfileComplete: Boolean
    val isFirstLaunch: Boolean
    val userModel: UserBaseModel
    val isEmailVerified: Boolean
    val hasStoragePermission: Boolean
    val isDarkMode: Boolean
    val isInitialized: Boolean
    val displayScale: Float
    val isTrialExpired : Boolean
    fun refreshData()
    fun showDialogWithMessage(action: Int?, title: String, message: String, positiveText: String, negativeText: String)
    fun setLoadingVisible(visible: Boolean)
    fun setRefreshing(refreshing: Boolean)
    val isBatchSelected: Boolean
    val organizationId: Int
    val authToken: String
    val userName: String
    val totalCount2: Int
    val isLoggedIn: Boolean
    val isPremiumUser : Boolean
    fun handleError(e: RetrofitException,message: Bundle? =null, screen: String? = null)
    val helpVideos: ArrayList<HelpVideoData>?
    val organizationDetails: OrganizationDetails?
    val selectedOrganization: OrganizationDetails?
    val unreadCount: Int

}
