/*
 * Shows an error from a parcelled StudentErrorModel in a bottom sheet with up to two
 * call-to-action buttons, and reports taps through an ErrorSheetListener. newInstance puts the
 * model in the fragment arguments. onViewCreated reads it back into errorModel, then bindViews
 * fills in the heading, HTML description, image and button styling. Click handlers are chosen by
 * the model's TYPE, and each one dismisses the sheet.
 */
package app.errors.sheet

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.BottomSheetErrorBinding
import co.april2019.ls.R
import co.valmera.app.data.model.student.ContactErrorModel
import co.valmera.app.data.model.student.StudentErrorModel
import co.valmera.app.data.model.student.TYPE
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ErrorBottomSheet : BottomSheetDialogFragment() {

	private lateinit var binding: BottomSheetErrorBinding

	var errorModel: StudentErrorModel? = null
	/**
	 * Not stored in the arguments, so it holds only what was set on this instance; callbacks are
	 * skipped while it is null.
	 */
	var listener: ErrorSheetListener? = null

	interface ErrorSheetListener {
		fun onPrimaryAction()
		fun onSecondaryAction()
		fun onContactsSelected(contacts: ArrayList<ContactErrorModel>)
	}

	private fun setupClickListeners() {
		// The second button closes the sheet whatever the model type is.
		binding.btnCta2.setOnClickListener(::onCloseClicked)

		// The first button gets a handler only when errorList is non-null; otherwise no click
		// listener is set on it here.
		errorModel?.errorList?.let {
			when (errorModel?.type) {
				TYPE.PARENT -> binding.btnCta1.setOnClickListener(::onContactsClicked)
				TYPE.TUTOR -> binding.btnCta1.setOnClickListener(::onPrimaryClicked)
				TYPE.REVIEWLIST -> binding.btnCta1.setOnClickListener(::onSecondaryClicked)
				else -> binding.btnCta1.setOnClickListener(::onDismissClicked)
			}
		}
	}

	private fun bindViews() {
		setupClickListeners()

		if (errorModel?.cta1 != null) {
			binding.btnCta1.visibility = View.VISIBLE
			binding.tvCta1.text = errorModel?.cta1?.text
			errorModel?.cta1?.color?.let {
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
				binding.tvCta1.setTextColor(Color.parseColor(it))
			}

			applyCtaStyle(
				binding.btnCta1,
				errorModel?.cta1?.bgColor,
				errorModel?.cta1?.borderColor
			)
		} else {
			// A missing first CTA is GONE and gives up its space, while a missing second CTA below
			// is INVISIBLE and keeps its layout space.
			binding.btnCta1.visibility = View.GONE
		}

		if (errorModel?.cta2 != null) {
			binding.btnCta2.visibility = View.VISIBLE
			binding.tvCta2.text = errorModel?.cta2?.text
			errorModel?.cta2?.color?.let {
				binding.tvCta2.setTextColor(Color.parseColor(it))
			}

			applyCtaStyle(
				binding.btnCta2,
				errorModel?.cta2?.bgColor,
				errorModel?.cta2?.borderColor
			)
		} else {
			binding.btnCta2.visibility = View.INVISIBLE
		}

		binding.tvHeading.text = errorModel?.heading

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			binding.tvDescription.text = Html.fromHtml(errorModel?.description, Html.FROM_HTML_MODE_LEGACY)
		} else {
			binding.tvDescription.text = Html.fromHtml(errorModel?.description)
		}

		ViewUtils.loadImage(
			binding.ivImage,
			errorModel?.imageUrl,
			ContextCompat.getDrawable(requireContext(), R.drawable.ic_error)
		)
	}

	private fun applyCtaStyle(view: View, bgColor: String?, borderColor: String?) {
		// mutate gives this view its own drawable state, so recolouring does not spread to other
		// views that share the same background; the cast fails if the background is not a
		// GradientDrawable.
		val drawable = view.background.mutate() as GradientDrawable
		bgColor?.let {
			drawable.setColor(Color.parseColor(bgColor))
		}
		borderColor?.let {
			drawable.setStroke(1, Color.parseColor(borderColor))
		}
	}

	private fun onCloseClicked(view: View) {
		dismiss()
	}

	private fun onContactsClicked(view: View) {
		// The sheet is dismissed before the contacts are handed over, unlike the primary and
		// secondary handlers, which notify first.
		dismiss()
		errorModel?.errorList?.let { listener?.onContactsSelected(it) }
	}

	private fun onPrimaryClicked(view: View) {
		listener?.onPrimaryAction()
		dismiss()
	}

	private fun onSecondaryClicked(view: View) {
		listener?.onSecondaryAction()
		dismiss()
	}

	private fun onDismissClicked(view: View) {
		dismiss()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = BottomSheetErrorBinding.inflate(inflater, container, false)
		return binding.getRoot()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Replaces any errorModel set beforehand, and leaves it null if the arguments lack the
		// model.
		errorModel = arguments?.getParcelable<StudentErrorModel>(
			PARAM_ERROR_MODEL_INITIAL
		)
		arguments?.getString(PARAM_BATCH_CODE)

		bindViews()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		private const val PARAM_ERROR_MODEL_INITIAL = "param_initial_error_model"
		private const val PARAM_BATCH_CODE = "param_batch_code"

		/**
		 * Keeping the model in arguments lets it be read again when the fragment is recreated.
		 */
		fun newInstance(errorModel: StudentErrorModel, batchCode: String?): ErrorBottomSheet {
			val args = Bundle()
			args.putParcelable(PARAM_ERROR_MODEL_INITIAL, errorModel)
			args.putString(PARAM_BATCH_CODE, batchCode)

			val fragment = ErrorBottomSheet()
			fragment.arguments = args
			return fragment
		}
	}
}
