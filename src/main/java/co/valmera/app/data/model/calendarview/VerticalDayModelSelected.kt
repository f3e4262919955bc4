package co.valmera.app.data.model.calendarview

/**
 * A day in the horizontal date picker: short day name, day of month, the date as yyyy-MM-dd, and
 * whether it is the chosen day.
 */
data class VerticalDayModelSelected(
    var dayName: String,
    var dayOfMonth: Int,
    var date: String,
    var isSelected: Boolean
)
