/*
 * Shows a non-cancelable, titleless dialog whose image is loaded from the deeplink's paramOne,
 * with a placeholder drawable, over a transparent window background. The deeplink's paramTwo is
 * parsed once in onCreate into a second DeeplinkModel, which DeeplinkRouter turns into the intent
 * started when the image is tapped; the close icon only dismisses.
 */
package app.roadblock

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.utils.ViewUtils

class DeeplinkImageDialog(context: Context, private var deeplink: DeeplinkModel?) : Dialog(context) {
     private var imageView: ImageView? = null
     private var closeView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_image)
        imageView = findViewById(R.id.iv_dialog)
        closeView = findViewById(R.id.iv_close)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        ViewUtils.loadImage(imageView, deeplink?.paramOne,  R.drawable.image_placeholder)
        setCancelable(false)

        // paramTwo holds up to three comma-separated values mapped in order to screen, paramOne
        // and paramTwo, so "A,b" sets screen A and paramOne b. A null paramTwo, or four or more
        // tokens, leaves this model with no fields set.
        val intentDeeplinkModel = DeeplinkModel()
        deeplink?.paramTwo?.split(",")?.let { tokens ->
            when (tokens.size) {
                1 -> intentDeeplinkModel.screen = tokens[0]
                2 -> {
                    intentDeeplinkModel.screen = tokens[0]
                    intentDeeplinkModel.paramOne = tokens[1]
                }
                3 -> {
                    intentDeeplinkModel.screen = tokens[0]
                    intentDeeplinkModel.paramOne = tokens[1]
                    intentDeeplinkModel.paramTwo = tokens[2]
                }
            }
        }

        imageView?.setOnClickListener {
            // The check reads the incoming deeplink's screen, not the parsed one, and a match
            // skips navigation. Either way the dialog is dismissed.
            if(deeplink?.screen != "SCREEN_HELP_CHAT") context.startActivity(DeeplinkRouter.resolveIntent(context, intentDeeplinkModel))
            dismiss()
        }

        closeView?.setOnClickListener {
            dismiss()
        }
    }
}
