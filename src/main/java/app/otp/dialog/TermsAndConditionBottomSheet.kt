/*
 * Shows a terms-and-conditions bottom sheet that loads its text from a view model and closes only
 * through its buttons or the back key. The view model is built from the injected factory when the
 * view is created, then initialized and observed. Loading, success and error states show the
 * progress dialog, fill the headings and two emblem buttons, or show a toast. Confirming dismisses
 * the sheet and then tells the TermsCallback.
 */
package app.otp.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding.TermsAndConditionBinding
import app.otp.viewmodel.TermsAndConditionViewModel
import app.profile.infoedit.TermsCallback
import app.ui.base.LoadingBottomSheetFragment
import app.ui.base.Resource
import app.ui.base.ViewModelFactory
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TermsAndConditionBottomSheet(
    private val vmFactory: ViewModelFactory,
    private val bottomSheetCallback: TermsCallback
) : LoadingBottomSheetFragment() {

    companion object

    private lateinit var tcBinding: TermsAndConditionBinding
    private lateinit var viewModel: TermsAndConditionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is not cancelable and ignores outside touches, and the sheet is fixed
        // expanded and not draggable, so the key listener and the two emblem buttons are the only
        // ways to close it.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setOnKeyListener(this::onBackKeyPressed)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.behavior.also { behavior ->
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model must exist before setupListeners runs, because that method calls
        // initialize on the lateinit field, which would throw if still unset.
        tcBinding = TermsAndConditionBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this,
            vmFactory
        )[TermsAndConditionViewModel::class.java]
        setupListeners()
        observeViewModel()
        return tcBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupListeners() {
        viewModel.initialize()
        tcBinding.emblem1View.setOnClickListener(this::onCloseClick)
        tcBinding.emblem2View.setOnClickListener(this::onConfirmClick)
    }

    private fun observeViewModel() {
        with(viewModel) {
            getResourceState().observe(viewLifecycleOwner, this@TermsAndConditionBottomSheet::onStateChanged)
        }
    }

    /**
     * Any status other than loading, success or error is ignored; on error the toast gets the
     * error's message, which may be null.
     */
    private fun onStateChanged(value: Resource<*>) {
        when (value.status) {
            ResourceStatus.LOADING -> showProgressDialog()
            ResourceStatus.SUCCESS -> {
                dismissProgressDialog()
                value.data?.let { data ->
                    with(data as TermsAndConditionResponseModel) {
                        populateContent(this.data)
                    }
                }
            }

            ResourceStatus.ERROR -> {
                dismissProgressDialog()
                showToast(value.error?.message)
            }

            else -> {}
        }
    }

    /**
     * Null data returns without touching the views; a missing emblem leaves its button with
     * whatever text and color the layout gave it.
     */
    private fun populateContent(data: CardResponseModel?) {
        data ?: return

        with(tcBinding) {
            heading.text = data.heading
            subHeading.text = data.subHeading
            description.text = data.description
            val emblem1 = data.emblem1
            if (emblem1 != null) {
                with(emblem1) {
                    emblem1View.text = this.text
                    // The emblem's own color is passed together with color_3C4852 resolved from
                    // resources.
                    ViewUtils.applyColor(
                        emblem1View,
                        this.color,
                        ViewUtils.getColor(requireContext(), R.color.color_3C4852)
                    )
                }
            }
            val emblem2 = data.emblem2
            if (emblem2 != null) {
                with(emblem2) {
                    emblem2View.text = this.text
                    ViewUtils.applyColor(
                        emblem2View,
                        this.color,
                        ViewUtils.getColor(requireContext(), R.color.color_3C4852)
                    )
                }
            }
        }
    }

    private fun onBackKeyPressed(
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface?,
        keyCode: Int,
        @Suppress("UNUSED_PARAMETER") event: KeyEvent?
    ): Boolean {
        // Returning true consumes the back key after dismissing; other keys return false and get
        // default handling, which cannot cancel the dialog because it is not cancelable.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissSheet()
            return true
        }
        return false
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismissSheet()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Dismissal is requested before onTermsAccepted is called, so the callback runs while the
        // sheet is already closing.
        dismissSheet()
        bottomSheetCallback.onTermsAccepted()
    }

    private fun dismissSheet() {
        dismiss()
    }
}
