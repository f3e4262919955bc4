/*
 * Shows the users of a coupon in a RecyclerView, one row per UsersModel with photo, name and
 * mobile number. Results reach it in two ways: setStudents replaces the whole list and addStudents
 * appends another page. Both ignore null and then redraw every row.
 */
package app.coupon.students

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ui.tutor.couponManagement.couponModels.UsersModel
import co.valmera.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.CircularImageView

class CouponStudentsAdapter(context: Context) :
    RecyclerView.Adapter<CouponStudentsAdapter.StudentViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder. setStudents swaps in the caller's
     * own list object, so later addStudents calls append to that same object.
     */
    private var students: ArrayList<UsersModel> = arrayListOf()

    override fun getItemCount() = students.size
    fun addStudents(students: ArrayList<UsersModel>?) {
        if (students != null) {
            this.students.addAll(students)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val showNoOfTimeUsed = students[position]
        holder.bind(showNoOfTimeUsed)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder = StudentViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.coupon_studentlist_item, parent, false)
    )


    fun setStudents(students: ArrayList<UsersModel>?) {
        if (students != null) {
            this.students = students
            notifyDataSetChanged()
        }
    }

    inner class StudentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(studentDetails: UsersModel) {
            // The views are looked up again on every bind rather than kept as fields of the
            // holder.
            val iv_photo: CircularImageView = itemView!!.findViewById(R.id.iv_photo)
            val tv_name = itemView.findViewById<TextView>(R.id.name)
            val tv_number = itemView.findViewById<TextView>(R.id.number)
            tv_name.text = studentDetails.name
            tv_number.text = studentDetails.mobile.toString()
            ViewUtils.loadImage(iv_photo, studentDetails.imageUrl, studentDetails.name)
        }


    }
}
