/*
 * The fragment keeps no form state of its own: every edit, pick and date goes into the injected
 * presenter, and the lists and selections are read back from it when its loader hides.
 * onCreateView injects and attaches the presenter. initViews then sets a batch with the argument's
 * code, wires the name, date and Next controls, and starts loading the choices. Next calls
 * saveBatch, and when the save succeeds dismissDialog passes the presenter's batch to
 * CreateBatchActivity.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.injection.batchinfo.BatchDetailsView
import app.injection.batchinfo.BatchInfoScreen
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import co.valmera.app.ui.tutor.createbatch.showChoices
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The batch's info (PARAM_BATCH_CODE): its name, teachers and courses (from the served lists) and start date
 * (sent once picked); Next sends the batch, then hands it to the host screen.
 */
class BatchInfoFragment : BasePermissionFragment(), BatchInfoScreen {

    @Inject
    lateinit var presenter: BatchDetailsView<BatchInfoScreen>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_batch_info, container, false)
        buildInjector().inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        // A missing argument gives an empty code.
        presenter.setBatch(BatchBaseModel().apply { batchCode = arguments?.getString(PARAM_BATCH_CODE) ?: "" })
        view.findViewById<EditText>(R.id.et_batch_name).doAfterTextChanged {
            // Each change, including the setText in showBatch, writes the name and enables Next
            // only for non-blank text; for example, three spaces keep it disabled.
            presenter.setBatchName(it?.toString())
            setButtonsEnabled(!it.isNullOrBlank(), false)
        }
        view.findViewById<View>(R.id.tv_start_date).setOnClickListener {
            // The dialog opens on the chosen date, or on today when none is chosen yet.
            val date = presenter.startDate ?: Calendar.getInstance()
            // The picker's month is zero-based like Calendar.MONTH; getInstance keeps the current
            // time of day, and only the date is set.
            DatePickerDialog(requireContext(), { _, year, month, day ->
                presenter.startDate = Calendar.getInstance().apply { set(year, month, day) }
                showStartDate()
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show()
        }
        view.findViewById<View>(R.id.btn_next).setOnClickListener { presenter.saveBatch() }
        // Next stays disabled until a name is typed.
        setButtonsEnabled(false, false)
        presenter.loadChoices()
    }

    /** The batch to edit, as the host loaded it: its name goes in the name field. */
    fun showBatch(batch: BatchBaseModel) {
        // The batch is set before the text, so the name that the text listener writes lands in
        // this batch.
        presenter.setBatch(batch)
        view?.findViewById<EditText>(R.id.et_batch_name)?.setText(batch.name)
    }

    private fun showStartDate() {
        // Only called after a date is picked, so startDate is set here.
        view?.findViewById<TextView>(R.id.tv_start_date)?.text = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(presenter.startDate.time)
    }

    override fun showLoader() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    /** Done loading: the teachers and courses offered, checked where chosen. */
    override fun hideLoader() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
        // showChoices removes the old rows first, so each hide, including the one after a save,
        // redraws the lists without duplicates; checks are set before the listeners, so drawing
        // triggers no update.
        view?.findViewById<LinearLayout>(R.id.ll_teachers)?.showChoices(presenter.teachers, presenter.selectedTeachers, presenter::updateTeacher)
        view?.findViewById<LinearLayout>(R.id.ll_courses)?.showChoices(presenter.courses, presenter.selectedCourses, presenter::updateCourse)
    }

    override fun showRetry() {
        // Only hides the progress bar.
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }

    /** The batch is saved: the host screen gets it. */
    override fun dismissDialog() {
        (activity as? CreateBatchActivity)?.onBatchSaved(presenter.batchModel)
    }

    override fun setButtonsEnabled(isNextBtnEnabled: Boolean, isAddVideoEnabled: Boolean) {
        // Next is the only button this fragment controls.
        view?.findViewById<View>(R.id.btn_next)?.isEnabled = isNextBtnEnabled
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"

        /**
         * A null code is stored as it is; initViews turns it into an empty one.
         */
        fun newInstance(batchCode: String?) = BatchInfoFragment().apply {
            arguments = Bundle().apply { putString(PARAM_BATCH_CODE, batchCode) }
        }
    }
}
