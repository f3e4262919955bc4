/*
 * Runs a two-step category picker in a bottom sheet: the user picks parent categories, then, if
 * any chosen parent has subcategories, picks subcategories. The adapter reports each toggle back
 * through onCategorySelectionChanged, which records it in the set for the current mode and
 * refreshes the button; that refresh also computes nextStepAvailable, which handleApply reads to
 * pick the next step. The caller feeds data through showCategories and the progress methods and
 * hears results through BottomSheetListener. The view-touching methods read rootView, which is set
 * in onViewCreated, so before that they do nothing, except setSubCategoryMode, which throws.
 */
package app.category.di

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.utils.AppConstants
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di.payment.isGreaterThan

class CategoryBottomSheet(private val listener: BottomSheetListener?) :
    BottomSheetDialogFragment(), CategoryOptionsAdapter.OnCategorySelectedListener {

    /** How the system recreates the sheet after a restart: its caller is gone then, so it closes. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restore goes through the no-argument constructor, so the listener is null; closing
        // here stops a sheet with no listener from being used.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * onApplyFilter and onSubCategoryNext receive the sheet's own selectedCategories set, not a
     * copy, while onSubmitSelection receives a new set.
     */
    interface BottomSheetListener {

        fun onDismissed()

        fun onApplyFilter(categories: HashSet<Category>)

        fun onSubmitSelection(categories: HashSet<Category>)

        fun onBackClicked()

        fun onSubCategoryNext(categories: HashSet<Category>)
    }

    private var rootView: View? = null
    private var adapter: CategoryOptionsAdapter? = null
    /**
     * Set by updateApplyButton to true when at least one selected parent has hasSubCategory equal
     * to AppConstants.YesNo.YES.value; handleApply trusts it without checking again.
     */
    public var nextStepAvailable: Boolean = false

    // keep both selections separate
    private val selectedCategories = HashSet<Category>(0)
    private val selectedSubCategories = HashSet<Category>(0)
    /**
     * Decides which set the adapter's toggles go into; changed only through setSubCategoryMode.
     */
    private var subCategoryMode: Boolean = false

    /**
     * Being HashSets, adding an item twice or removing one that is absent changes nothing, so
     * repeated callbacks are harmless.
     */
    override fun onCategorySelectionChanged(item: Category, selected: Boolean) {
        if (subCategoryMode) {
            if (selected) {
                selectedSubCategories.add(item)
            } else {
                selectedSubCategories.remove(item)
            }
        } else {
            // parent category selection toggled
            if (selected) {
                selectedCategories.add(item)
            } else {
                selectedCategories.remove(item)
            }
        }
        updateApplyButton()
    }

    /**
     * Runs when the dialog is cancelled, for example by back or a touch outside; a plain dismiss()
     * does not reach here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_options_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // Rows wrap and start at the left, so category items flow like chips.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        view.findViewById<RecyclerView>(R.id.rvCategories).layoutManager = layoutManager
        adapter = CategoryOptionsAdapter(requireContext(), this)
        view.findViewById<RecyclerView>(R.id.rvCategories).adapter = adapter
        view.findViewById<Button>(R.id.btn_apply_filter).setOnClickListener {
            handleApply()
        }
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // Only the subcategory picks are dropped; the parent picks stay, so the parent step
            // shows them again.
            if (subCategoryMode) {
                selectedSubCategories.clear()
            }
            setSubCategoryMode(false)
            listener?.onBackClicked()
        }
    }

    /**
     * Example: parents {A, B}, where A has subcategories. The first apply switches to subcategory
     * mode and calls onSubCategoryNext({A, B}). After picking a1, the second apply submits {A, B,
     * a1}.
     */
    public fun handleApply() {
        if (subCategoryMode) {
            if (selectedSubCategories.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.please_select_any_subcategory), Toast.LENGTH_SHORT).show()
                return
            }
            // consolidate
            val finalSelection = HashSet<Category>()
            finalSelection.addAll(selectedCategories)
            finalSelection.addAll(selectedSubCategories)
            listener?.onSubmitSelection(finalSelection)
        } else {
            // check if any selected category has subcategories to display
            if (nextStepAvailable) {
                setSubCategoryMode(true)
                listener?.onSubCategoryNext(selectedCategories)
            } else {
                // if no next step is available, but if the primary selection is empty, show a toast
                if (selectedCategories.isEmpty()) {
                    // The parent step shows the same subcategory message when nothing is selected.
                    Toast.makeText(requireContext(), getString(R.string.please_select_any_subcategory), Toast.LENGTH_SHORT).show()
                    return
                }
                listener?.onApplyFilter(selectedCategories)
            }
        }
    }

    /**
     * Grey means nothing is selected in the current mode, and primary means something is. In
     * subcategory mode the label is always "done".
     */
    public fun updateApplyButton() {
        // update apply button colour and label
        rootView?.let {
            it.findViewById<Button>(R.id.btn_apply_filter)?.apply {
                if (subCategoryMode) {
                    if (selectedSubCategories.isEmpty()) {
                        this.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grayE5))
                    } else {
                        this.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    }
                    this.text = getString(R.string.done)
                } else {
                    if (selectedCategories.isEmpty()) {
                        this.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grayE5))
                        nextStepAvailable = false
                        this.text = getString(R.string.done)
                    } else {
                        this.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                        var nextAvailable = false
                        // Example: {B (no), A (yes)} stops at A, labels the button "next" and sets
                        // the flag; if none has YES, the block after the loop resets the flag and
                        // the label.
                        for (selected in selectedCategories) {
                            if (selected.hasSubCategory == AppConstants.YesNo.YES.value) {
                                nextAvailable = true
                                nextStepAvailable = true
                                this.text = getString(R.string.label_next)
                                break
                            }
                        }
                        if (!nextAvailable) {
                            nextStepAvailable = false
                            this.text = getString(R.string.done)
                        }
                    }
                }
            }
        }
    }

    /**
     * requireView throws if the view has not been created yet, so this must follow onViewCreated.
     */
    public fun setSubCategoryMode(subCategory: Boolean) {
        subCategoryMode = subCategory
        if (subCategory) {
            requireView().findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
        }
    }

    fun showCategories(categories: CategoryResponseModel.CategoryResponse?) {
        // A list that fails isGreaterThan(0) notifies onDismissed, but the method still goes on to
        // update the title and list.
        if (!categories?.categories?.size.isGreaterThan(0)) {
            // no categories to show
            listener?.onDismissed()
        }
        rootView?.apply {
            if (!TextUtils.isEmpty(categories?.heading)) { findViewById<TextView>(R.id.title).text = categories?.heading }
            if (!TextUtils.isEmpty(categories?.subHeading)) { findViewById<TextView>(R.id.subTitle).text = categories?.subHeading }
        }
        // The adapter's marks are rebuilt on every load; in subcategory mode they start empty even
        // if selectedSubCategories already has entries.
        adapter?.getSelectedCategories()?.clear()

        // outside sub-category mode, keep the current parent selection marked
        if (!subCategoryMode) {
            adapter?.getSelectedCategories()?.addAll(selectedCategories)
        }
        adapter?.setCategories(categories?.categories)
        // Recomputes the colour, label and nextStepAvailable for the freshly loaded list.
        updateApplyButton()
    }

    /**
     * The spinner and the content swap visibility; hideProgress reverses this, and both do nothing
     * before the view exists.
     */
    fun showProgress() {
        rootView?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        rootView?.findViewById<LinearLayout>(R.id.llContent)?.visibility = View.GONE
    }

    fun hideProgress() {
        rootView?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        rootView?.findViewById<LinearLayout>(R.id.llContent)?.visibility = View.VISIBLE
    }

    companion object
}
