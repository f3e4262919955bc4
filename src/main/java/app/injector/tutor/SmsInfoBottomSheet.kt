/*
 * Bottom sheet that lists SMS info strings. The list travels through the fragment's arguments, so
 * without newInstance the sheet shows no list. onViewCreated reads the list back after the layout
 * is inflated, then wires up the list and the dismiss handlers.
 */
package app.injector.tutor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList

class SmsInfoBottomSheet : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(infoList: ArrayList<String>?): SmsInfoBottomSheet {
            return SmsInfoBottomSheet().apply {
                val bundle = Bundle()
                // A null list is stored as null and later causes the early return in setupViews.
                bundle.putStringArrayList("info_list", infoList)
                arguments = bundle
            }
        }
    }

    var infoList: List<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(co.april2019.ls.R.layout.sms_info_bottomsheet_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            this.infoList = it.getStringArrayList("info_list")
            setupViews()
        }
    }

    fun setupViews() {
        // An absent or empty list returns before any wiring, so the apply and title views then do
        // not dismiss the sheet either.
        if (infoList.isNullOrEmpty()) return
        view?.findViewById<RecyclerView>(R.id.info_rv)?.adapter = SmsInfoAdapter(infoList!!)
        view?.findViewById<TextView>(R.id.tv_apply)?.setOnClickListener {
            dismiss()
        }
        view?.findViewById<AppCompatTextView>(R.id.title_tv)?.setOnClickListener {
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
