package app.di.common

import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.BottomSheetBaseContract
import app.ui.base.BottomSheetBaseViewModel
import app.ui.base.UserSessionView
import co.valmera.app.ui.base.BaseController
import co.valmera.app.utils.AppConstants
import rebus.permissionutils.PermissionEnum
import java.util.Calendar
import javax.inject.Inject

/** The create / edit homework screen's ViewModel: the organisation's homework settings, dates and attachment types. */
class HomeworkViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    baseView: BaseController,
    helper: BottomSheetBaseViewModel
) : ViewModel(), UserSessionView by baseView, BottomSheetBaseContract by helper {

    private var batchId: String? = null

    fun getDataManager(): ApiDelegate = dataManager

    fun updateBatchId(batchId: String?) {
        this.batchId = batchId
    }

    /** Whether the organisation lets a homework open at a start date (not at once). */
    fun isStartDateEnabled(): Boolean =
        dataManager.getOrgSettings()?.data?.homeworkStartDateEnabled == AppConstants.YesNo.YES.value

    /**
     * When the settings are missing, this gives the NO value.
     */
    fun getAudioAttachmentSetting(): Int =
        dataManager.getOrgSettings()?.data?.homeworkAudioAttachment ?: AppConstants.YesNo.NO.value

    /** Whether hourOfDay:minute on the calendar's day is already past. */
    fun isTimeBeforeNow(calendar: Calendar, hourOfDay: Int, minute: Int): Boolean {
        // Cloned so the caller's calendar keeps its time. Seconds and millis stay as they are in
        // the calendar, so the current minute can count as past or not.
        val picked = calendar.clone() as Calendar
        picked.set(Calendar.HOUR_OF_DAY, hourOfDay)
        picked.set(Calendar.MINUTE, minute)
        return picked.before(Calendar.getInstance())
    }

    /** The MIME type of a path or url, from its extension. */
    fun getFileType(path: String?): String? {
        if (path == null) return null
        // getFileExtensionFromUrl finds no extension in a name with a space in it, so spaces are
        // encoded first.
        val extension = MimeTypeMap.getFileExtensionFromUrl(path.replace(" ", "%20"))
        // Lower-cased because the MIME map is keyed by lower-case extensions. For example, "Report
        // 1.PDF" becomes "pdf", which gives "application/pdf".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension?.lowercase())
    }

    fun getPermissionList(vararg permissions: String): ArrayList<PermissionEnum> =
        ArrayList(checkPermissions(*permissions))
}
