/*
 * Holds an organisation's settings as Gson reads them from JSON: ids, country, drawer and toolbar
 * entries, sharing data and a help deeplink. The flags (isInternational, isResourcesFeature,
 * toShowCategorySelection, isVoiceNotesEnabled, isNotificationEnabled) are nullable Ints, not
 * Booleans, matching numeric JSON values, and each is null when its key is absent.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.ToolbarItem
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.drawer.DrawerOptionsModel
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import com.google.gson.annotations.SerializedName

class OrganizationDetails {
    @SerializedName("orgId")
    var orgId: Int? = null

    @SerializedName("buildType")
    var buildType: Int? = null

    @SerializedName("isInternational")
    var isInternational: Int? = null

    /**
     * Kept as the raw string from JSON; nothing here checks or parses it.
     */
    @SerializedName("countryISO")
    var countryISO: String? = null

    @SerializedName("drawerOptions")
    var drawerOptions: ArrayList<DrawerOptionsModel>? = null

    @SerializedName("isResourcesFeature")
    var isResourcesFeature: Int? = null

    @SerializedName("helpAndSupport")
    var helpAndSupport: HelpAndSupport? = null

    @SerializedName("toolbarItems")
    var toolbarItems: ArrayList<ToolbarItem>? = null

    @SerializedName("toShowCategorySelection")
    var toShowCategorySelection: Int? = null

    /**
     * The only list with a non-null default, so it is empty, not null, when the key is absent; its
     * entries may still be null.
     */
    @SerializedName("appSharingDataList")
    var appSharingDataList: List<AppSharingData?> = arrayListOf()

    @SerializedName("isVoiceNotesEnabled")
    var isVoiceNotesEnabled: Int? = null

    @SerializedName("isNotificationEnabled")
    var isNotificationEnabled: Int? = null

    /** Where the org's help and support leads: a deeplink opened in the app. */
    class HelpAndSupport {
        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}
