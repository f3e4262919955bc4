package app.deeplink

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.utils.DateUtils2
import com.google.android.material.snackbar.Snackbar
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Logs caught errors, and small UI/intent helpers that screens share. */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    // ---- errors ----

    fun logException(e: Throwable) {
        // e.message may be null. The throwable form of Log.e still writes the stack trace.
        Log.e(TAG, e.message, e)
    }

    fun logError(e: Throwable) = logException(e)

    fun report(e: Throwable) = logException(e)

    fun w(e: Throwable) {
        Log.w(TAG, e.message, e)
    }

    // ---- resources and numbers ----

    fun getDrawable(drawableRes: Int, context: Context?): Drawable? = context?.let { ContextCompat.getDrawable(it, drawableRes) }

    fun loadDrawable(drawableRes: Int, context: Context?): Drawable? = getDrawable(drawableRes, context)

    /** Grouped whole numbers as shown in India ("1,000"). */
    fun getNumberFormat(): NumberFormat = NumberFormat.getIntegerInstance(Locale("en", "IN"))

    fun parseDuration(duration: String?): Long = DateUtils2.parseDuration(duration)

    // ---- progress and messages ----

    /** Shows a spinner that the user cannot dismiss; null when there is no activity. */
    @JvmStatic
    fun showProgressDialog(activity: Activity?): ProgressDialog? {
        // A finishing activity cannot show a dialog, so null is returned and the caller must allow
        // for it.
        if (activity == null || activity.isFinishing) return null
        val dialog = ProgressDialog(activity)
        dialog.isIndeterminate = true
        // The dialog cannot be cancelled, so the caller must dismiss the dialog it gets back.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * This shows the dialog too; it does not just build one.
     */
    fun createProgressDialog(activity: Activity?): ProgressDialog? = showProgressDialog(activity)

    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** A snackbar on [view], or a toast when there is no view to hold it. */
    fun showSnackbar(context: Context, view: View?, message: String) {
        if (view == null) showToast(context, message) else Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    // ---- intents ----

    private fun start(context: Context, intent: Intent) {
        // A context that is not an activity needs a new task to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // When no app handles the intent, such as no mail or dialer app, the error is logged
            // and not thrown.
            logException(e)
        }
    }

    fun openUrl(context: Context, url: String) = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * The address goes into the URI as given, without encoding.
     */
    fun sendEmail(context: Context, email: String) = start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))

    fun dialPhone(context: Context, number: String) = start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

    fun sendSms(context: Context, number: String) = start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))

    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as empty text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    // ---- attendance dates ----

    /**
     * The days shown in the attendance date strip: up to [range] days either side of [selected], none
     * before [batchStartDate] and none after today; a day is marked when it is one of [markedDates]
     * (yyyy-MM-dd).
     */
    fun getAttendanceDaysList(selected: Calendar, range: Int, markedDates: ArrayList<String>,
                              batchStartDate: Date): ArrayList<VerticalDayModelSelected> {
        val dayName = SimpleDateFormat("EEE", Locale.getDefault())
        // Dates are compared as yyyy-MM-dd strings, which sort in the same order as the dates.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val first = dateFormat.format(batchStartDate)
        val last = dateFormat.format(Date())
        // Cloned so the caller's calendar is not moved.
        val day = selected.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -range)
        val days = ArrayList<VerticalDayModelSelected>()
        // Example: range 3 with the 10th selected covers the 7th to the 13th, minus days before
        // the batch start or after today. That is at most 2·range+1 days. A negative range gives
        // an empty list.
        for (i in 0..2 * range) {
            val date = dateFormat.format(day.time)
            if (date >= first && date <= last) {
                days.add(VerticalDayModelSelected(dayName.format(day.time), day.get(Calendar.DAY_OF_MONTH),
                        date, markedDates.contains(date)))
            }
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    /**
     * The days of the timetable date strip: [range] days either side of [selected] (yyyy-MM-dd), so that
     * [selected] is at index [range]; none is marked.
     */
    fun getVerticalDays(selected: Calendar, range: Int): ArrayList<VerticalDayModelSelected> {
        val dayName = SimpleDateFormat("EEE", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val day = selected.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -range)
        val days = ArrayList<VerticalDayModelSelected>()
        // This always gives 2·range+1 days, and range 0 gives just the selected day. A negative
        // range gives an empty list.
        for (i in 0..2 * range) {
            days.add(VerticalDayModelSelected(dayName.format(day.time), day.get(Calendar.DAY_OF_MONTH),
                    dateFormat.format(day.time), false))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }
}
