/*
 * Shows a modal message with a top image, plain-text title and description, an optional info line,
 * an optional close icon and one or two buttons, and reports the result to a listener. The primary
 * constructor leaves showCloseIcon false and infoText empty, and only the secondary constructor
 * sets them, after the primary one has finished. onCreate reads all values once when the dialog is
 * first shown. Every button closes the dialog and then calls listner with dialogId, and the close
 * icon reports the same onCancel as the cancel button.
 */
package app.roadblock

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import co.april2019.ls.R
import app.di.payment.isNotEmpty
import app.di.payment.toVisibility

class ImageMessageDialog(
    context: Context,
    var dialogId: Int,
    var imageRes: Int,
    var titleText: String,
    var descriptionText: String,
    var btn_text: String,
    var listner: ButtonListener,
    var showCancel: Boolean = true,
    var can_btn_text: String = "",
    val cancelable: Boolean = true
    ) : Dialog(context) {

    /**
     * Assigned only by the secondary constructor or by callers before the dialog is shown, because
     * onCreate reads it only once.
     */
    var showCloseIcon: Boolean = false
    var infoText: String = ""

    /**
     * Delegates the first ten values to the primary constructor and then sets the two extra
     * fields.
     */
    constructor(
        context: Context,
        dialogId: Int,
        imageRes: Int,
        titleText: String,
        descriptionText: String,
        btn_text: String,
        listner: ButtonListener,
        showCancel: Boolean = true,
        can_btn_text: String = "",
        cancelable: Boolean = true,
        showCloseIcon: Boolean = false,
        infoText: String = ""
    ) : this(context, dialogId, imageRes, titleText, descriptionText, btn_text, listner, showCancel, can_btn_text, cancelable) {
        this.showCloseIcon = showCloseIcon
        this.infoText = infoText
    }

    interface ButtonListener {
        fun onConfirm(dialogId: Int)
        fun onCancel(dialogId: Int)
    }


    /**
     * These stay null until onCreate runs. The layout is the same one HtmlMessageDialog uses, plus
     * the close icon.
     */
    var topImage: ImageView? = null
    var titleView: TextView? = null
    var descriptionView: TextView? = null
    var infoView: TextView? = null
    var doneButton: TextView? = null
    var noButton: TextView? = null
    var closeButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before setContentView, otherwise requesting the window feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message_image)
        topImage = findViewById(R.id.iv_dialog_top)
        titleView = findViewById(R.id.tv_dialog_title)
        descriptionView = findViewById(R.id.tv_dialog_description)
        infoView = findViewById(R.id.tv_dialog_info)
        doneButton = findViewById(R.id.tv_done)
        noButton = findViewById(R.id.tv_no)
        closeButton = findViewById(R.id.ic_close_dialog)
        // The close icon's visibility comes from showCloseIcon alone.
        closeButton?.visibility = showCloseIcon.toVisibility()

        // With cancel shown, the two buttons are aligned END and START; without it, done is
        // centred and cancel is GONE.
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
        // A back-press or outside-tap cancel calls neither listner method from this class.
        setCancelable(cancelable)
        topImage?.setImageResource(imageRes)
        titleView?.text = titleText
        titleView?.visibility = titleText.trim().isNotEmpty().toVisibility()
        // Unlike HtmlMessageDialog, the description is set as plain text, so any tags appear
        // literally.
        descriptionView?.text = descriptionText
        // Title, description and info are trimmed before checking, so text of only spaces hides
        // its view.
        descriptionView?.visibility = descriptionText.trim().isNotEmpty().toVisibility()
        infoView?.text = infoText
        infoView?.visibility = infoText.trim().isNotEmpty().toVisibility()
        doneButton?.text = btn_text
        doneButton?.setOnClickListener {
            onDoneClick(this)
        }

        closeButton?.setOnClickListener {
            onCloseClick(this)
        }

        noButton?.setOnClickListener {
            onNoClick(this)
        }

    }

    private fun onDoneClick(dialog: ImageMessageDialog) {
        dialog.dismiss()
        dialog.listner.onConfirm(dialog.dialogId)
    }
    /**
     * The close icon counts as a cancel: it dismisses and then calls onCancel with the same
     * dialogId as the cancel button.
     */
    private fun onCloseClick(dialog: ImageMessageDialog) {
        dialog.dismiss()
        dialog.listner.onCancel(dialog.dialogId)
    }

    private fun onNoClick(dialog: ImageMessageDialog) {
        dialog.dismiss()
        dialog.listner.onCancel(dialog.dialogId)
    }
}
