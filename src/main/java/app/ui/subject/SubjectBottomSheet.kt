/*
 * Shows a bottom sheet where the user picks subjects from a wrapping list and submits them.
 * onCreateView builds the view model from the injected factory, subscribes to its two states, then
 * setupViews starts the subject fetch and wires the list and buttons. A successful subjects state
 * fills the adapter with the items and the view model's current selection. A successful submit
 * state closes the sheet and asks the listener to refresh. Both states show the progress dialog
 * while loading and hide it on success or error.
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
import app.ui.base.Resource
import app.ui.base.ViewModelFactory
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * deeplinkModel goes to both the fetch and the submit call; without vmFactory the sheet closes
 * before building any view.
 */
class SubjectBottomSheet(
    private val deeplinkModel: DeeplinkModel?,
    private var vmFactory: ViewModelFactory?,
    private val categoryCallback: RefreshListener?
) : LoadingBottomSheetFragment() {

    /** How the system recreates the sheet after a restart: its caller is gone then, so it closes (in onCreateView). */
    constructor() : this(null, null, null)

    private lateinit var binding: SubjectBottomSheetBinding
    private lateinit var viewModel: SubjectViewModel
    private var subjectAdapter: SubjectAdapter? = null

    companion object

    /**
     * Needs viewModel to be assigned first, so onCreateView calls it only after creating the view
     * model.
     */
    fun observeViewModel() {

        viewModel.subjectsState().observe(this) { resource ->
            handleSubjectsState(resource)
        }

        viewModel.submitState().observe(this) { resource ->
            handleSubmitState(resource)
        }

    }

    private fun handleSubjectsState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showProgressDialog()
            }
            // Null data only hides the progress dialog and leaves the adapter's items unchanged.
            ResourceStatus.SUCCESS -> {
                dismissProgressDialog()
                (resource.data as ArrayList<*>?)?.let { llist ->
                    subjectAdapter?.setItems(llist, viewModel.selectedSubjects())
                }
            }
            ResourceStatus.ERROR -> {
                dismissProgressDialog()
            }
            else -> {
            }
        }
    }

    private fun handleSubmitState(resource: Resource<*>) {
        when (resource.status) {

            ResourceStatus.LOADING -> {
                showProgressDialog()
            }

            ResourceStatus.ERROR -> {
                dismissProgressDialog()
            }

            // Only a non-null String result closes the sheet and notifies the listener; null data
            // just hides the progress dialog and keeps the sheet open.
            ResourceStatus.SUCCESS -> {
                dismissProgressDialog()
                (resource.data as String?)?.let {
                    dismiss()
                    categoryCallback?.onRetry()
                }
            }

            else -> {
            }
        }

    }

    fun onSubmitClicked(view: View) {
        // The selection comes from the adapter, so it is null if setupViews has not created the
        // adapter yet.
        viewModel.submitSubjects(deeplinkModel,null,subjectAdapter?.getSelectedItems())
    }

    fun onCancelClicked(view: View) {
        dismiss()
    }

    fun setupViews() {
        viewModel.fetchSubjects(deeplinkModel)
        binding.tvTitle.setText(this.getString(R.string.choose_your_subject))
        binding.optionalView.setVisibility(View.VISIBLE)
        context?.resources?.getDimensionPixelSize(com.intuit.sdp.R.dimen._12sdp)?.let {
            binding.rvSubjects.setPadding(it, it, it, it)
        }
        // Lays the subject items out in rows that wrap onto new lines.
        val flexboxLayoutManager = FlexboxLayoutManager(
            requireContext()
        ).apply {
            flexDirection = 0
            flexWrap = 1
            justifyContent = 0
        }
        binding.rvSubjects.setLayoutManager(flexboxLayoutManager)
        subjectAdapter = SubjectAdapter(arrayListOf())
        binding.rvSubjects.setAdapter(subjectAdapter)
        binding.btnSubmit.setOnClickListener { onSubmitClicked(it) }
        binding.btnCancel.setOnClickListener { onCancelClicked(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val bottomSheetBehavior = dialog.behavior
        // Not hideable, so dragging down cannot close the sheet; it only closes through dismiss,
        // from Cancel or a successful submit.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null factory means the sheet was recreated through the no-argument constructor, so it
        // dismisses and returns no view, skipping binding and view model setup.
        val factory = vmFactory ?: return null.also { dismiss() }
        binding = SubjectBottomSheetBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model is kept for as long as the fragment is.
        viewModel = ViewModelProvider(this, factory)[SubjectViewModel::class.java]
        observeViewModel()
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
