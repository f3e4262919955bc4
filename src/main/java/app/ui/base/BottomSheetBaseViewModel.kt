/*
 * A ViewModel that implements UserSessionView by delegating to the injected BaseController,
 * attaches itself to that controller on construction, and forwards error handling and web-page
 * opening to it.
 */
package app.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import javax.inject.Inject

class BottomSheetBaseViewModel @Inject constructor(
    dataManager: ApiDelegate,
    val base: BaseController
) : ViewModel(), UserSessionView by base, BottomSheetBaseContract {

    init {
        base.attachView(this)
    }

    override val baseTitle: String?
        get() = null

    override fun getFileExtension(attachment: String): String {
        // Keeps everything from the last dot on, so "files/report.pdf" gives ".pdf" and "notes"
        // gives "".
        return if (attachment.lastIndexOf(".") < 0) "" else attachment.substring(attachment.lastIndexOf("."))

    }

    override fun getFileName(attachment: String): String {
        // With no slash, lastIndexOf returns -1, so the whole string comes back; "a/b.txt" gives
        // "b.txt".
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }

    override fun handleError(exception: RetrofitException?, screenName: Bundle?, errMsg: String?) {
        base.handleError(exception, screenName, errMsg)
    }

    override fun openWebPage(data: Bundle?, screenName: String?) {
        base.openWebPage(data, screenName)
    }
}
