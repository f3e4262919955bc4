/*
 * Shows a titleless dialog on a transparent background with an image, title, description and one
 * button, all taken from constructor arguments. Whether back or outside taps close it follows the
 * cancelable flag.
 */
package app.roadblock

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.valmera.app.R

class MessageDialog( context: Context, private var imageResId: Int, private var titleText: String, private var descriptionText: String, private var btn_text: String,
    private var listner: MessageDialogListener, private var cancelable: Boolean
) : Dialog(context) {
    interface MessageDialogListener {
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(co.april2019.ls.R.layout.dialog_message_image_button)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)
        bindViews()
    }

    /**
     * Must run after setContentView, since every lookup targets that layout.
     */
    private fun bindViews() {
        findViewById<ImageView>(R.id.iv_dialog_top).setImageResource(imageResId)
        findViewById<TextView>(R.id.tv_dialog_title).text = titleText
        findViewById<TextView>(R.id.tv_dialog_description).text = descriptionText
        findViewById<Button>(R.id.btn_done).text = btn_text
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            // Dismissing before onConfirm means the dialog is already closing when the listener
            // runs.
            dismiss()
            listner.onConfirm()
        }
    }

}
