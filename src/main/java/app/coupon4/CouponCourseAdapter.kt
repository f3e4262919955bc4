/*
 * Shows the courses attached to a coupon in a RecyclerView, one row per course with name, creator,
 * thumbnail and pricing. Rows come in through setCourses, which replaces the backing list, or
 * addCourses, which appends to it. Both redraw the whole list and ignore null. Each bind looks up
 * its views, formats the price and net price through CurrencyFormatter, and sets the
 * strike-through and off-percent label by whether the course has any discount.
 */
package app.coupon4

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ui.tutor.couponManagement.couponModels.CoursesModel
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.RoundedImageView
import java.util.ArrayList

class CouponCourseAdapter(var context: Context): RecyclerView.Adapter<CouponCourseAdapter.CourseViewHolder>(){


    /**
     * Read by getItemCount and onBindViewHolder. After setCourses this is the caller's own list
     * object, not a copy, so the adapter and caller share it.
     */
    private var  courses=ArrayList<CoursesModel>()

    override fun getItemCount(): Int {

        return  courses.size
    }


    /**
     * Appends the given courses after the current ones, as when a further page arrives. Null skips
     * both the append and the refresh.
     */
    fun addCourses(courses:ArrayList<CoursesModel>?){
        courses?.let {
            this.courses.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val course=courses[position]
        holder.bind(course)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view =LayoutInflater.from(parent.context).inflate(R.layout.coupon_course_selected_item, parent, false)
        return  CourseViewHolder(view)
    }

    /**
     * Swaps in the given list, as for a fresh first page. Null keeps the old rows.
     */
    fun setCourses(courses:ArrayList<CoursesModel>?){
        courses?.let {
            this.courses=it
            notifyDataSetChanged()
        }
    }


    /**
     * Inner so that bind can read the adapter's context for string resources.
     */
    inner class CourseViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        @SuppressLint("SetTextI18n")
        fun bind(courseDetails:CoursesModel){

            val courseThumbnail = itemView.findViewById<RoundedImageView>(R.id.img_Thumbnail)
            val courseName = itemView.findViewById<TextView>(R.id.heading)
            val subheading = itemView.findViewById<TextView>(R.id.tv_subheading)
            val discPrice = itemView.findViewById<TextView>(R.id.tv_disc_price_text)
            val strikedPrice = itemView.findViewById<TextView>(R.id.tv_striked_price_text)
            val offPercent = itemView.findViewById<TextView>(R.id.tv_off_percent_text)


            courseName.text=courseDetails.name
            subheading.text=context?.getString(R.string.created_by).plus(courseDetails.createdBy?.name)
            strikedPrice.text=CurrencyFormatter.getInstance().formatPrice(courseDetails.price.toString())

            // A zero discount hides the percent label and leaves the price unstruck, so both price
            // views show the same amount.
            if(courseDetails.discount==0f) {
                val actualPrice = courseDetails.price
                offPercent.visibility=View.GONE
                // the strike-through flag is set and then cleared again
                strikedPrice.paintFlags = strikedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                strikedPrice.paintFlags = strikedPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                strikedPrice.visibility=View.VISIBLE
                offPercent.visibility=View.VISIBLE
                // With a discount, the original price is struck through and the percent label is
                // made visible.
                strikedPrice.paintFlags = strikedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val actualPrice = courseDetails.price
                val discount = courseDetails.discount

            }

               // The discount is an absolute amount, not a rate. Price 500 and discount 100 give a
               // net price of 400 here, and below they give (100/500)*100 = 20.0 followed by the
               // percent_off string.
               discPrice.text =CurrencyFormatter.getInstance().formatPrice(
                 (courseDetails.price-courseDetails.discount).toString())

               offPercent.text= "%.1f".format((courseDetails.discount/courseDetails.price)*100).plus(
                   context?.getString(R.string.percent_off))

               // Loads the thumbnail, passing the course placeholder drawable taken from the item
               // view's context.
               ViewUtils.loadImage(
                courseThumbnail,
                courseDetails.imageUrl,
                  ContextCompat.getDrawable(itemView.context, R.drawable.ic_default_placeholder_course)
                    )

        }
    }
}
