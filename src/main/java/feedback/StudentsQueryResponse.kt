/*
 * Bottom sheet that shows a class's topic and collects a star rating and feedback text.
 * newInstance puts the attendance record and a present flag into the fragment's arguments, and
 * onCreateView reads the record back to fill the topic line. The done button passes the current
 * rating and text to whatever listener setRatingListener installed; with no listener the tap does
 * nothing.
 */
package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.data.model.attendance.StudentAttendance
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet where a student rates a class of the attendance history and writes feedback;
 * the rating and feedback go to the RatingListener.
 */
class StudentsQueryResponse : BottomSheetDialogFragment() {

    interface RatingListener {
        fun onRatingSubmitted(rating: Int, feedback: String?)
    }

    private var listener: RatingListener? = null

    fun setRatingListener(listener: RatingListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_bottomsheet_attendance_rating, container, false)
        val attendance = arguments?.getParcelable<StudentAttendance>(PARAM_ATTENDANCE)
        view.findViewById<TextView>(R.id.tv_topic).text =
            getString(R.string.label_topic, attendance?.topicName ?: getString(R.string.label_not_available))
        val ratingBar = view.findViewById<RatingBar>(R.id.rb_feedback)
        val feedback = view.findViewById<EditText>(R.id.et_feedback)
        view.findViewById<View>(R.id.b_done).setOnClickListener {
            // rating is a float and toInt truncates it, so 3.5 stars reports 3.
            listener?.onRatingSubmitted(ratingBar.rating.toInt(), feedback.text?.toString())
        }
        return view
    }

    companion object {
        const val TAG = "StudentsQueryResponse"
        private const val PARAM_ATTENDANCE = "PARAM_ATTENDANCE"
        private const val PARAM_IS_PRESENT = "PARAM_IS_PRESENT"

        fun newInstance(attendance: StudentAttendance, isPresent: Boolean): StudentsQueryResponse {
            return StudentsQueryResponse().apply {
                // Unlike constructor parameters, arguments are restored when the system recreates
                // the fragment.
                arguments = Bundle().apply {
                    putParcelable(PARAM_ATTENDANCE, attendance)
                    putBoolean(PARAM_IS_PRESENT, isPresent)
                }
            }
        }
    }
}
