/*
 * Shows a non-cancelable dialog with a title, a description and one button, and the button only
 * closes it. It calls back to nobody, so callers learn of the close only through Dialog's own
 * dismiss hooks.
 */
package app.roadblock

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.binding.InfoDialogBinding

class InfoDialog(context: Context, var description:String?, var title:String?) : Dialog(context){
    /**
     * Set in onCreate, so reading it before the dialog is shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : InfoDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = InfoDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps are ignored, so the button is the only way to close the
        // dialog.
        setCancelable(false)
        binding.title.text = title
        binding.description.text = description
        binding.button.setOnClickListener {
            onDismissClick(this)
        }
    }
    private fun onDismissClick(dialog: InfoDialog) {
        dialog.dismiss()
    }

}
