/*
 * Holds the views of one editor row and turns the user's edits into onChanged calls with the row's
 * current adapter position. Views are looked up once per holder. The adapter calls bindFieldType
 * first, then configures views through the accessor functions or calls setupRadioOptions or
 * setupDropDown. Typed text, a picked option, a chosen drop-down item and a picked date are each
 * reported with requestFocus and isDropView set to false.
 */
package app.profile.infoedit

import android.app.DatePickerDialog
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.utils.AppConstants.FieldType
import java.util.Calendar
import java.util.Locale

/**
 * One editable field of the field editor: a text input, a date, radio options, a drop-down or a file.
 * Every change goes to [onChanged] as (position, value, requestFocus, isDropView).
 */
class FieldViewHolder(
    itemView: View,
    listener: FieldChangeListener,
    private val editUserProfile: EditUserProfile,
    private val onChanged: (Int, String, Boolean, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These lookups run once per holder and are reused on every rebind.
     */
    private val titleView: TextView = itemView.findViewById(R.id.tv_field_title)
    private val valueInput: EditText = itemView.findViewById(R.id.et_field_value)
    private val mandatoryMarker: View = itemView.findViewById(R.id.tv_field_mandatory)
    private val dateView: TextView = itemView.findViewById(R.id.tv_field_date)
    private val iconView: ImageView = itemView.findViewById(R.id.iv_field_icon)
    private val infoIcon: View = itemView.findViewById(R.id.iv_field_info)
    private val actionButton: Button = itemView.findViewById(R.id.btn_field_action)
    private val fileStatusIcon: View = itemView.findViewById(R.id.iv_file_status)
    private val fileStatusLabel: View = itemView.findViewById(R.id.tv_file_status)
    private val inputLayout: View = itemView.findViewById(R.id.ll_field_input)
    private val radioGroup: RadioGroup = itemView.findViewById(R.id.rg_field_options)
    private val dropDownView: Spinner = itemView.findViewById(R.id.sp_field_options)

    init {
        // The watcher is added once in init, so rebinding a recycled holder does not stack up
        // extra watchers.
        valueInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text set while the input lacks focus, such as during binding, is not reported.
                // Only typing in the focused input reaches onChanged, and only while the row has a
                // position.
                if (adapterPosition != RecyclerView.NO_POSITION && valueInput.hasFocus()) {
                    onChanged(adapterPosition, s.toString(), false, false)
                }
            }
        })
        dateView.setOnClickListener { pickDate() }
    }

    /**
     * These accessors let the adapter fill in the views that bindFieldType leaves to it.
     */
    fun titleView(): TextView = titleView
    fun valueInput(): EditText = valueInput
    fun mandatoryMarker(): View = mandatoryMarker
    fun dateView(): TextView = dateView
    fun iconView(): ImageView = iconView
    fun infoIcon(): View = infoIcon
    fun actionButton(): Button = actionButton
    fun fileStatusIcon(): View = fileStatusIcon
    fun fileStatusLabel(): View = fileStatusLabel
    fun inputLayout(): View = inputLayout
    fun radioGroup(): RadioGroup = radioGroup
    fun dropDownView(): Spinner = dropDownView

    /** Shows the input of the field's type; the adapter then sets up the ones it needs. */
    fun bindFieldType(type: String?) {
        // A DOCUMENT_UPLOAD field hides the input and shows the action button. Any other type,
        // including null, does the reverse.
        inputLayout.visibility = if (type == FieldType.DOCUMENT_UPLOAD.value) View.GONE else View.VISIBLE
        actionButton.visibility = if (type == FieldType.DOCUMENT_UPLOAD.value) View.VISIBLE else View.GONE
        // The optional views are reset to hidden so that a recycled holder does not keep showing
        // the previous field type's date, options or file status.
        fileStatusIcon.visibility = View.GONE
        fileStatusLabel.visibility = View.GONE
        dateView.visibility = View.GONE
        radioGroup.visibility = View.GONE
        dropDownView.visibility = View.GONE
    }

    /** Told when a file field has no file to view. */
    fun fileErrorDialog(): Dialog = AlertDialog.Builder(editUserProfile)
        .setMessage(R.string.no_file_attached)
        .setPositiveButton(android.R.string.ok, null)
        .create()

    fun setupRadioOptions(options: ArrayList<String>?, value: String?) {
        // The listener is removed before the rebuild, so removing the old buttons and checking the
        // current value are not reported as the user's choice.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.removeAllViews()
        options?.forEach { option ->
            val button = RadioButton(itemView.context)
            // Generated ids are unique, so check(button.id) and findViewById in the listener find
            // this exact button.
            button.id = View.generateViewId()
            button.text = option
            radioGroup.addView(button)
            // Nothing is checked if value is null or matches no option. If options repeat, the
            // last match stays checked, since check unchecks the previous button.
            if (option == value) radioGroup.check(button.id)
        }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val option = group.findViewById<RadioButton>(checkedId)?.text?.toString() ?: return@setOnCheckedChangeListener
            if (adapterPosition != RecyclerView.NO_POSITION) onChanged(adapterPosition, option, false, false)
        }
    }

    fun setupDropDown(options: ArrayList<String>?, value: String?, key: String?, placeholder: String) {
        val items = ArrayList<String>()
        // The placeholder always sits at index 0, ahead of the real options.
        items.add(placeholder)
        options?.let { items.addAll(it) }
        dropDownView.adapter = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, items)
        dropDownView.tag = key
        // With options A and B and value B, the items are placeholder, A and B, and index 2 is
        // selected. A null or unknown value gives indexOf -1, which is coerced to 0, the
        // placeholder.
        dropDownView.setSelection(items.indexOf(value).coerceAtLeast(0), false)
        dropDownView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                // Index 0 is the placeholder and is never reported as a value.
                if (index > 0 && adapterPosition != RecyclerView.NO_POSITION) onChanged(adapterPosition, items[index], false, false)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The picker opens on today's date, not on the field's current value.
     */
    private fun pickDate() {
        val calendar = Calendar.getInstance()
        DatePickerDialog(editUserProfile, { _, year, month, day ->
            val date = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)
            // The picked date is shown at once and reported only while the row has a position.
            dateView.text = date
            if (adapterPosition != RecyclerView.NO_POSITION) onChanged(adapterPosition, date, false, false)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
