/*
 * Shows recipients as radio or checkbox rows, keeps each selection flag on the model objects, and
 * can filter rows by name with the matched text highlighted. allRecipients holds the full list and
 * recipientList holds the displayed one. Both hold the same models, so selections survive
 * filtering. Checkbox and radio clicks are forwarded to the row click, so every toggle runs
 * through onRecipientClicked, which flips the model, reports it to listener and refreshes.
 */
package app.injection.notifications

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.notifications.RecipientModel
import java.util.Locale

class RecipientsAdapter(
        private val context: Context,
        recipientList: ArrayList<RecipientModel>,
        private val listener: RecipientClickListener
) : RecyclerView.Adapter<RecipientsAdapter.RecipientViewHolder>() {

    /********************************************************************************
     * Member variables
     *******************************************************************************/
    private var recipientList: ArrayList<RecipientModel>
    /**
     * Null means no filter is active; otherwise onBindViewHolder highlights the first occurrence
     * of this text in each name.
     */
    private var searchQuery: String? = null
    /**
     * Refers to the constructor list itself, because the parameter shadows the property here. It
     * is therefore the same object as recipientList until a non-null filter replaces
     * recipientList.
     */
    private val allRecipients = recipientList
    private var limited: Boolean = true

    companion object {}

    /********************************************************************************
     * RecyclerView Methods
     *******************************************************************************/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_recipient, parent, false)
        return RecipientViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val model = recipientList[position]

        // Only a type equal to "radio" shows the radio button; any other value, including null,
        // shows the checkbox.
        if (model.type == "radio") {
            holder.checkBox.visibility = View.GONE
            holder.radioButton.visibility = View.VISIBLE
            holder.radioButton.isChecked = model.isSelected
        } else {
            holder.checkBox.visibility = View.VISIBLE
            holder.radioButton.visibility = View.GONE
            holder.checkBox.isChecked = model.isSelected
        }

        if (searchQuery == null)
            holder.title.text = model.name
        else {
            // Set search query part as bold.
            val qStartIndex = model.name?.lowercase(Locale.getDefault())?.indexOf(searchQuery!!.lowercase(Locale.US))
            val qEndIndex = qStartIndex?.plus(searchQuery!!.length)

            // -1 means the query does not appear in the name, so the plain name is shown.
            if (qStartIndex != -1) {
                val text = SpannableString(model.name)
                // An empty state set matches every state, so the highlight always uses
                // colorPrimary.
                val colorStateList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(context.resources.getColor(R.color.colorPrimary)))
                text.setSpan(TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null), qStartIndex!!, qEndIndex!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.title.text = text
            } else {
                holder.title.text = model.name
            }
        }

        holder.parentLayout.setOnClickListener {
            onRecipientClicked(model, position, it)
        }

        holder.checkBox.setOnClickListener {
            onCheckboxClicked(holder, it)
        }

        holder.radioButton.setOnClickListener {
            onRadioClicked(holder, it)
        }
    }

    override fun getItemCount(): Int {
        return if (limited && recipientList.size > 6)
            6
        else
            recipientList.size
    }

    /********************************************************************************
     * Adapter Specific Methods
     *******************************************************************************/
    fun onRecipientClicked(recipient: RecipientModel, position: Int, view: View) {
        // The model is flipped before the listener call, so the listener sees the new state; false
        // marks a single-row change rather than select-all.
        recipient.isSelected = !recipient.isSelected

        listener.onRecipientChanged(recipient, false)

        // A radio row clears every other displayed row through setSingleSelection, which refreshes
        // the whole list; a checkbox row only refreshes itself.
        if (recipient.type.equals("radio"))
            setSingleSelection(position, recipient.isSelected)
        else
            notifyItemChanged(position)
    }

    private fun onCheckboxClicked(holder: RecipientViewHolder, view: View) {
        holder.parentLayout.callOnClick()
    }

    private fun onRadioClicked(holder: RecipientViewHolder, view: View) {
        holder.parentLayout.callOnClick()
    }

    /**
     * Clears every row in recipientList, then sets the given row, so clicking a selected radio row
     * leaves none selected.
     */
    fun setSingleSelection(position: Int, selected: Boolean) {
        for ((itr, model) in recipientList.withIndex())
            recipientList[itr].isSelected = false

        recipientList[position].isSelected = selected

        notifyDataSetChanged()
    }

    /**
     * Clears all selections and marks rows whose value matches a given recipient, stopping once
     * six matches are collected. Given recipients with no matching row are appended with their own
     * isSelected flag.
     */
    fun preselectRecipients(recipients: ArrayList<RecipientModel>) {
        val list = ArrayList<RecipientModel>()
        val secondList = ArrayList<RecipientModel>()

        resetSelection(0)

        for (i in 0 until recipientList.size) {
            for (j in 0 until recipients.size) {
                if (recipientList[i].value == recipients[j].value) {
                    recipientList[i].isSelected = true
                    list.add(recipientList[i])
                }
            }

            if (list.size == 6)
                break
        }

        for (recipient in recipients) {
            if (recipientList.none { it.value == recipient.value })
                secondList.add(recipient)
        }

        // Without a filter recipientList is allRecipients, so appended entries also join the full
        // list; with a filter only the filtered list grows.
        recipientList.addAll(secondList)
        notifyDataSetChanged()
    }

    /**
     * 1 selects every displayed row and any other value clears them; it notifies neither the
     * adapter nor the listener.
     */
    fun resetSelection(state: Int) {
        for ((itr, model) in recipientList.withIndex()) {
            recipientList[itr].isSelected = state == 1
        }
    }

    fun getRecipients() = recipientList

    /**
     * Each model is updated before it is reported with allSelectorChanged true, then the whole
     * list is redrawn once.
     */
    fun setAllSelected(state: Int) {
        for ((itr, model) in recipientList.withIndex()) {
            recipientList[itr].isSelected = state == 1
            listener.onRecipientChanged(model, true)
        }

        notifyDataSetChanged()
    }

    fun setLimited(state: Boolean) {
        limited = state
    }

    /**
     * Null restores the full list; any other query keeps models whose name contains it ignoring
     * case, e.g. "ma" keeps "Maths" and "Grammar", and an empty query keeps all.
     */
    fun filterRecipients(query: String?) {
        searchQuery = query

        if (query == null)
            recipientList = allRecipients
        else {
            val list: ArrayList<RecipientModel> = ArrayList()

            for (model in allRecipients) {
                if (model.name?.lowercase(Locale.getDefault())!!.contains(query.lowercase(Locale.getDefault()), true))
                    list.add(model)
            }

            recipientList = list
        }

        notifyDataSetChanged()
    }

    /**
     * Checks the full list, not just the filtered rows, and returns true for an empty list.
     */
    fun isAllSelected(): Boolean {
        for (model in allRecipients) {
            if (!model.isSelected)
                return false
        }

        return true
    }

    /********************************************************************************
     * ViewHolder
     *******************************************************************************/
    inner class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_recipient_title)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_recipient)
        val radioButton: RadioButton = itemView.findViewById(R.id.rb_recipient)
        val parentLayout: LinearLayout = itemView.findViewById(R.id.ll_recipient_parent)
    }

    /********************************************************************************
     * Listener Definitions
     *******************************************************************************/
    interface RecipientClickListener {
        /**
         * allSelectorChanged is true when reported from setAllSelected and false from a single row
         * click.
         */
        fun onRecipientChanged(recipient: RecipientModel, allSelectorChanged: Boolean)
    }

    /********************************************************************************
     * Constructor
     *******************************************************************************/
    init {
        this.recipientList = recipientList
    }
}
