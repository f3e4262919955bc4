/*
 * Shows a dialog with an image, a title, a description and two action buttons, all styled from an
 * optional CustomImageWithTwoCTADialogModel. Each model value is applied only when it is non-null,
 * so views keep their layout defaults otherwise. cta1 reports onConfirm and cta2 reports onCancel,
 * and each then dismisses the dialog.
 */
package app.roadblock

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.binding.TwoCtaDialogBinding
import app.di.payment.toVisibility
import co.valmera.app.data.model.CustomImageWithTwoCTADialogModel

class TwoCtaDialog(context: Context, val model: CustomImageWithTwoCTADialogModel?, var listener: CtaListener?) : Dialog(context) {
    /**
     * Inflated in onCreate, so populateViews must not be called before the dialog has been
     * created.
     */
    lateinit var binding: TwoCtaDialogBinding
    /**
     * The callbacks carry no id, so each dialog needs its own listener to tell where a result came
     * from.
     */
    interface CtaListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = TwoCtaDialogBinding.inflate(layoutInflater)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        populateViews()
    }

    /**
     * A null model leaves every view as inflated, but the click listeners are still set.
     */
    fun populateViews() {
        model?.title?.let { binding.title.text = it }
        model?.image?.let { binding.image.setImageResource(it) }
        model?.description?.let { binding.description.text = it }
        model?.cta1?.ctaTitle?.let { binding.cta1.text = it }
        model?.cta2?.ctaTitle?.let { binding.cta2.text = it }
        model?.cta1?.ctaTextColor?.let { binding.cta1.setTextColor(it) }
        model?.cta2?.ctaTextColor?.let { binding.cta2.setTextColor(it) }
        model?.cta1?.ctaBackgroundColorDrawable?.let {binding.cta1.background = it }
        model?.cta2?.ctaBackgroundColorDrawable?.let {binding.cta2.background = it }
        // This runs after the drawable background, so a non-null ctaBackgroundColor replaces a
        // ctaBackgroundColorDrawable given for the same button.
        model?.cta1?.ctaBackgroundColor?.let { binding.cta1.setBackgroundColor(it)}
        model?.cta2?.ctaBackgroundColor?.let { binding.cta2.setBackgroundColor(it)}
        model?.cta2?.ctaVisibility?.let { binding.cta2.visibility = it.toVisibility()}
        model?.cta1?.ctaVisibility?.let { binding.cta1.visibility = it.toVisibility()}
        // The listener is called before dismiss, which is the reverse of the order in the message
        // dialogs. A null listener just dismisses.
        binding.cta1.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        binding.cta2.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

}
