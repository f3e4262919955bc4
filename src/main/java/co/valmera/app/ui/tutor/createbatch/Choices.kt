package co.valmera.app.ui.tutor.createbatch

import android.widget.CheckBox
import android.widget.LinearLayout
import co.valmera.app.data.model.base.NameId

/** A CheckBox for each item (teachers, courses, subjects), checked for those chosen; a change goes to onChange. */
fun LinearLayout.showChoices(items: List<NameId>, chosen: List<NameId?>, onChange: (NameId, Boolean) -> Unit) {
    // Old boxes are removed first, so calling this again does not add duplicates.
    removeAllViews()
    items.forEach { item ->
        addView(CheckBox(context).apply {
            text = item.name
            // Items are matched by id, not by equality; null entries in chosen never match.
            isChecked = chosen.any { it?.id == item.id }
            // The listener is attached after isChecked is set, so the initial checks do not call
            // onChange.
            setOnCheckedChangeListener { _, checked -> onChange(item, checked) }
        })
    }
}
