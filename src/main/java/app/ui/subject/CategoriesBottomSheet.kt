/*
 * Shows a bottom sheet of categories fetched for a deeplink and submits the chosen ones. When the
 * view is created, it builds the view model, starts observing the subjects and submit streams,
 * then asks for the subjects. Submit hands the deeplink, the caller's params and the adapter's
 * selection to the view model. A successful submit closes the sheet and calls the caller's
 * listener. Both streams show progress while loading and hide it on any other status.
 */
package app.ui.subject

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.april2019.ls.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.ResourceStatus
import app.binding.SubjectBottomSheetBinding
import app.cards.SubjectAdapter
import app.di.presenter.SubjectViewModel
import app.wellenia.RefreshListener
import app.ui.base.LoadingBottomSheetFragment
import app.ui.base.ViewModelFactory
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The categories a card's deeplink offers, as [SubjectBottomSheet] shows subjects: the picked ones are
 * sent with the card's [params] and the cards load again.
 */
class CategoriesBottomSheet(
    private val deeplinkModel: DeeplinkModel?,
    private var vmFactory: ViewModelFactory?,
    private val categoryCallback: RefreshListener?,
    private val params: HashMap<String, Any?>
) : LoadingBottomSheetFragment() {

    /** How the system recreates the sheet after a restart: its caller is gone then, so it closes (in onCreateView). */
    constructor() : this(null, null, null, hashMapOf())

    private lateinit var binding: SubjectBottomSheetBinding
    private lateinit var viewModel: SubjectViewModel
    private var subjectAdapter: SubjectAdapter? = null

    private fun observeViewModel() {
        viewModel.subjectsState().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    // The selection comes from the view model so earlier picks show checked; a
                    // null payload leaves the list as it was.
                    resource.data?.let { subjectAdapter?.setItems(it, viewModel.selectedSubjects()) }
                }
                else -> dismissProgressDialog()
            }
        }
        viewModel.submitState().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    dismiss()
                    categoryCallback?.onRetry()
                }
                else -> dismissProgressDialog()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Not hideable and opened expanded, so the sheet can't be swiped away; it closes through
        // Cancel, a successful submit or a dismiss call.
        dialog.behavior.isHideable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A sheet recreated through the no-arg constructor has no factory, so it dismisses itself
        // and returns no view rather than building a view model it can't create.
        val factory = vmFactory ?: return null.also { dismiss() }
        binding = SubjectBottomSheetBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, factory)[SubjectViewModel::class.java]
        observeViewModel()
        viewModel.fetchSubjects(deeplinkModel)
        binding.tvTitle.text = getString(R.string.choose_categories)
        // These are the flexbox library's constants for row direction, wrapping and start
        // alignment: categories fill a line from the start and wrap onto the next.
        binding.rvSubjects.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = 0
            flexWrap = 1
            justifyContent = 0
        }
        subjectAdapter = SubjectAdapter(arrayListOf())
        binding.rvSubjects.adapter = subjectAdapter
        binding.btnSubmit.setOnClickListener {
            viewModel.submitSubjects(deeplinkModel, params, subjectAdapter?.getSelectedItems())
        }
        // Cancel closes without calling the listener, so nothing reloads.
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
