package co.valmera.app.ui.tutor.createbatch.batchinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.widget.doAfterTextChanged
import app.injection.batchinfo.BatchDetailsView
import app.injection.batchinfo.BatchInfoScreen
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import javax.inject.Inject

/** The first step of creating a batch: its name (the presenter keeps what the tutor fills in). */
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
        view.findViewById<EditText>(R.id.et_batch_name).doAfterTextChanged {
            presenter.setBatchName(it?.toString())
            setButtonsEnabled(!it.isNullOrBlank(), false)
        }
        setButtonsEnabled(false, false)
    }

    override fun showLoader() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }

    override fun showRetry() {
        hideLoader()
    }

    override fun dismissDialog() {
        hideLoader()
    }

    override fun setButtonsEnabled(isNextBtnEnabled: Boolean, isAddVideoEnabled: Boolean) {
        view?.findViewById<View>(R.id.btn_next)?.isEnabled = isNextBtnEnabled
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
