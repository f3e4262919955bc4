/*
 * Shows a modal message with a top image, a title, an HTML-formatted description, an optional info
 * line and one or two buttons, then reports which button was pressed. Everything is read from the
 * constructor values and applied once in onCreate, so changing those vars after the dialog is
 * first shown has no effect on the views. Both buttons close the dialog first and then call
 * listner with dialogId, which lets one listener tell several dialogs apart.
 */
package app.roadblock

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.april2019.ls.R
import app.di.payment.isNotEmpty
import app.di.payment.toVisibility

class HtmlMessageDialog(
    context: Context,
    var dialogId : Int,
    var imageRes: Int,
    var titleText: String,
    var descriptionText: String,
    var btn_text: String,
    var listner: ButtonListener,
    var showCancel: Boolean = true,
    var can_btn_text: String = "",
    val cancelable: Boolean = true,
    var infoText: String? = "",
    var showInfoIcon: Boolean = true
    ) : Dialog(context) {

    /**
     * Callback for the two buttons; the dialogId passed in is the one given to this dialog's
     * constructor.
     */
    interface ButtonListener {
        fun onConfirm(dialogId: Int)
        fun onCancel(dialogId: Int)
    }


    /**
     * The view references stay null until onCreate has run, which happens when the dialog is first
     * shown.
     */
    var topImage: ImageView? = null
    var titleView: TextView? = null
    var descriptionView: TextView? = null
    var infoView: TextView? = null
    var doneButton: TextView? = null
    var noButton: TextView? = null

    /**
     * Builds the views from the shared message layout and applies every constructor value to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features can't be requested once the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message_image)
        topImage = findViewById(R.id.iv_dialog_top)
        titleView = findViewById(R.id.tv_dialog_title)
        descriptionView = findViewById(R.id.tv_dialog_description)
        infoView = findViewById(R.id.tv_dialog_info)
        doneButton = findViewById(R.id.tv_done)
        noButton = findViewById(R.id.tv_no)

        infoView?.text   = infoText
        // Visibility depends only on infoText being non-empty, not on showInfoIcon.
        infoView?.visibility = infoText.isNotEmpty().toVisibility()
        // The icon and the 12f text size are applied even when the info line is hidden.
        if(showInfoIcon){
            val ivInfo = ContextCompat.getDrawable(this.context, R.drawable.ic_info_blue)
            infoView?.textSize=12f
            infoView?.setCompoundDrawablesWithIntrinsicBounds(ivInfo, null, null, null)
        }

        // With cancel shown, done is aligned END and cancel START; without it, cancel is GONE and
        // done is centred on its own.
        if (showCancel) {
            noButton?.visibility = View.VISIBLE
            doneButton?.gravity = Gravity.END
            noButton?.gravity = Gravity.START
            // An empty can_btn_text falls back to the cancel_caps string resource.
            if(!TextUtils.isEmpty(can_btn_text)) {
                noButton?.text = can_btn_text
            } else {
                noButton?.text = context.getString(R.string.cancel_caps)
            }
        } else {
            noButton?.visibility = View.GONE
            doneButton?.gravity = Gravity.CENTER_HORIZONTAL
        }

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // If back or an outside tap cancels the dialog, this class calls neither listner method.
        setCancelable(cancelable)
        topImage?.setImageResource(imageRes)
        titleView?.text = titleText
        // The title is trimmed before the check, so a title of only spaces counts as empty, while
        // the description check uses the text as given.
        titleView?.visibility = titleText.trim().isNotEmpty().toVisibility()
        descriptionView?.visibility = descriptionText.isNotEmpty().toVisibility()
        // From API 24 (N) the flag form with FROM_HTML_MODE_LEGACY is used, and older devices use
        // the one-argument form, so tags render the same way on both.
        descriptionView?.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(descriptionText)
        }

        doneButton?.text = btn_text
        doneButton?.setOnClickListener {
            onDoneClick(this)
        }

        noButton?.setOnClickListener {
            onNoClick(this)
        }

    }

    /**
     * Dismisses before notifying, so the dialog is already closing when onConfirm runs.
     */
    private fun onDoneClick(dialog: HtmlMessageDialog) {
        dialog.dismiss()
        dialog.listner.onConfirm(dialog.dialogId)
    }

    private fun onNoClick(dialog: HtmlMessageDialog) {
        dialog.dismiss()
        dialog.listner.onCancel(dialog.dialogId)
    }
}
