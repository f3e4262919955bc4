/*
 * Shows a bottom sheet saying content is locked, with the lock window built from the start and end
 * times passed to the constructor. The view binding exists only between onCreateView and
 * onDestroyView, and an instance rebuilt from saved state closes itself in onCreate.
 */
package app.freetest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ContentLockBinding
import co.valmera.app.utils.DateUtils2
import app.ui.base.LoadingBottomSheetFragment
import co.april2019.ls.R

class ContentLockDialog(private val startTime : Long?, private val endTime : Long?) : LoadingBottomSheetFragment() {

    /** How the system recreates the sheet after a restart: the lock times it was given are gone then, so it closes. */
    constructor() : this(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private var binding : ContentLockBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = ContentLockBinding.inflate(inflater, container, false)
        bindViews()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    private fun getBinding(): ContentLockBinding {
        // Valid only while the view exists; calling it after onDestroyView throws.
        return binding!!
    }


    private fun bindViews() {
        getBinding().closeButton.setOnClickListener {
            dismissOnClick(it)
        }
        // With no start time, the text view keeps its layout default, and an end time given
        // without a start time is ignored.
        startTime?.let {startTime ->
            if(endTime != null) {
                getBinding().tvLockTime.text = getString(R.string.content_lock_time, DateUtils2.formatTime(startTime), DateUtils2.formatTime(endTime))
            } else {
                getBinding().tvLockTime.text = getString(R.string.content_lock_only_start_time, DateUtils2.formatTime(startTime))
            }

        }

    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
