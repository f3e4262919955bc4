package app.deeplink

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

/** Builds the date pickers of the screens: one date between two dates, with one selected. */
object DatePickerFactory {

    /**
     * All three values are epoch millis. Start and end bound the months the calendar pages
     * through, and it opens on the selection's month with that day selected.
     */
    fun createDatePicker(startMillis: Long, endMillis: Long, selectionMillis: Long): MaterialDatePicker<Long> {
        val constraints = CalendarConstraints.Builder()
            .setStart(startMillis)
            .setEnd(endMillis)
            .setOpenAt(selectionMillis)
            .build()
        return MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setSelection(selectionMillis)
            .build()
    }
}
