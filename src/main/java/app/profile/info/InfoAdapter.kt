/*
 * Shows the profile info tab as a list of sections, each bound to one SectionViewHolder. A header
 * tap goes to the listener's expandItem, and the edit icon goes to startEditing. Expanded sections
 * get their own nested SessionViewModel adapter, built anew on every bind from the section's
 * fields. The row listener given to that adapter forwards every call to the tab's listener except
 * document clicks, which are rerouted with the section's position.
 */
package app.profile.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.utils.AppConstants

/**
 * The sections of the profile info tab: a header that opens or closes the section (and edits it when
 * the profile is editable) and, when open, the section's fields ([SessionViewModel]).
 */
class InfoAdapter(
    private val isEditable: Boolean,
    private val isTutorLoggedIn: Boolean,
    private val isOwnProfile: Boolean,
    private val sections: ArrayList<InfoAdapterModel>,
    private val listener: InfoItemListener
) : RecyclerView.Adapter<InfoAdapter.SectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        SectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_info_section, parent, false))

    override fun getItemCount(): Int = sections.size

    /**
     * The click handlers read holder.adapterPosition when they fire, not the bound position, so
     * they stay correct after sections move.
     */
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sections[position]
        holder.nameView.text = section.sectionName
        holder.nameView.setOnClickListener { listener.expandItem(holder.adapterPosition) }
        holder.editView.visibility = if (isEditable) View.VISIBLE else View.GONE
        holder.editView.setOnClickListener { startEditing(holder.adapterPosition) }
        // A collapsed section hides its fields and builds no nested adapter.
        holder.fieldsView.visibility = if (section.isExpended) View.VISIBLE else View.GONE
        if (section.isExpended) {
            // If subSections is null, the section gets an empty list of fields.
            val fields = section.subSections ?: ArrayList()
            // For example, a section holding one field of type PARENT gets the PARENT role; a
            // section with no such field gets STUDENT.
            val hasParents = fields.any { it.type == AppConstants.FieldType.PARENT.value }
            val viewerRole = if (isTutorLoggedIn) AppConstants.UserType.TUTOR.value else AppConstants.UserType.STUDENT.value
            // A fresh layout manager and adapter replace whatever a recycled holder showed before.
            holder.fieldsView.layoutManager = LinearLayoutManager(holder.itemView.context)
            holder.fieldsView.adapter = SessionViewModel(
                !isEditable,
                isEditable,
                !isTutorLoggedIn && !isOwnProfile,
                if (hasParents) AppConstants.UserType.PARENT.value else AppConstants.UserType.STUDENT.value,
                viewerRole,
                fields,
                object : InfoItemListener by listener {
                    // The rows don't know their section, so the section's current position is
                    // added here and the call goes to onDownloadClicked instead.
                    override fun onDocumentUploadClick(viewerRole: Int, infoModel: InfoItemModel) =
                        listener.onDownloadClicked(holder.adapterPosition, infoModel)
                },
                section.footer
            )
        }
    }

    /** Opens the editor of a section. */
    fun startEditing(position: Int) {
        // adapterPosition is NO_POSITION (-1) when the holder is detached or its position is
        // pending, so the range check drops such clicks instead of indexing out of bounds.
        if (position in sections.indices) listener.onItemClicked(sections[position], position)
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_section_name)
        val editView: ImageView = itemView.findViewById(R.id.iv_edit_section)
        val fieldsView: RecyclerView = itemView.findViewById(R.id.rv_section_fields)
    }
}
