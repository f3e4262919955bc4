/*
 * Binds a list of profile info items into editable rows, one per InfoItemModel, and picks the
 * input type, hint and visible widget (text input, date view, radio group, drop-down or upload
 * button) from each item's type. Edits come back through a callback that each FieldViewHolder
 * receives at creation. Drop-down views store their query text in the adapter. Other fields write
 * the query into the subSections list that was passed in and report it to
 * FieldChangeListener.onFieldChanged. Upload rows pass file viewing to onViewFile, and the
 * caller's list is changed in place.
 */
package app.profile.infoedit

import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.payment.isNotEmpty
import app.di.payment.toVisibility
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.utils.AppConstants.FieldKey
import co.valmera.app.utils.AppConstants.FieldType
import co.valmera.app.utils.AppConstants.YesNo
import co.valmera.app.utils.ViewUtils
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.io.File

class InfoFieldAdapter(
    private val subSections: ArrayList<InfoItemModel>,
    val listener: FieldChangeListener,
    private val editUserProfile: EditUserProfile
) : RecyclerView.Adapter<FieldViewHolder>() {

    /**
     * Only the drop-down branch of the holder callback updates this, so it holds the last query
     * typed into any drop-down row, not a per-row value.
     */
    private var enteredText: String = ""
    val trimmedText: String
        get() = enteredText.trim()
    private lateinit var lastViewHolder: FieldViewHolder

    override fun getItemCount(): Int = subSections.size

    /**
     * Every bind sets the title, value, mandatory marker, icon, enabled state and padding, then
     * applies the type-specific setup in the when block.
     */
    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val item = subSections[position]
        holder.titleView().text = item.subSectionName
        holder.valueInput().setText(item.value)
        // The marker shows only when isMandatory equals YesNo.YES.value, and any other value hides
        // it.
        holder.mandatoryMarker().visibility = if (item.isMandatory == YesNo.YES.value) View.VISIBLE else View.GONE
        // The date view gets the raw value text for every type, but the DATE branch below is the
        // only one that makes it visible.
        holder.dateView().text = item.value
        holder.dateView()
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0)
        holder.bindFieldType(item.type)

        ViewUtils.loadImage(
            holder.iconView(),
            item.iconUrl,
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_edit)
        )

        // Only 0 locks the input. Any other value, including 1, leaves it enabled with the
        // outlined background.
        if (item.isValueEditable == 0) {
            holder.valueInput().isEnabled = false
            holder.valueInput().setBackgroundResource(R.drawable.shape_rectangle_disabled)
        } else {
            holder.valueInput().isEnabled = true
            holder.valueInput().setBackgroundResource(R.drawable.shape_rectangle_gray_outline_r2)
        }

        // Padding is applied after the background because setting a background resource can
        // replace the view's padding with the drawable's own.
        val viewSidePadding =
            ValmeraApplication.instance.resources.getDimension(R.dimen.ayp_16dp).toInt()
        val viewVerticalPadding =
            ValmeraApplication.instance.resources.getDimension(R.dimen.ayp_12dp).toInt()
        holder.valueInput()
            .setPadding(
                viewSidePadding,
                viewVerticalPadding,
                viewSidePadding,
                viewVerticalPadding
            )

        //show info icon for show in place  enter new email id
        holder.infoIcon().visibility =
            item.key?.equals(FieldKey.NEW_EMAIL_ID.value, true).toVisibility()

        holder.infoIcon().setOnClickListener {
            SimpleTooltip.Builder(holder.itemView.context)
                .anchorView(holder.infoIcon())
                .text(holder.itemView.context.getString(R.string.new_email_id_is_required_msg))
                .gravity(Gravity.BOTTOM)
                .maxWidth(900F)
                .textColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                .backgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_DE000000))
                .arrowColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                .animated(false)
                .build().show()
        }

        // Each type is matched against the string values in FieldType. Unknown or null types fall
        // to the else branch as plain text.
        when (item.type) {

            FieldType.DOCUMENT_UPLOAD.value -> {
                val noFile =
                    !URLUtil.isValidUrl(item.value) && !File(item.value.toString()).exists()
                holder.actionButton().text =
                    ValmeraApplication.instance.getString(if (noFile) R.string.upload else R.string.view_file)
                // The button is disabled only when there is no file and the item is not editable
                // (isValueEditable != 1), since there would be nothing to view and no upload
                // allowed.
                holder.actionButton().isEnabled = !noFile || item.isValueEditable == 1

                // The status icon and label appear only for an editable item whose value is
                // non-empty.
                if (item.value.isNullOrEmpty() || item.isValueEditable != 1) {
                    holder.fileStatusIcon().visibility = View.INVISIBLE
                    holder.fileStatusLabel().visibility = View.INVISIBLE
                } else {
                    holder.fileStatusIcon().visibility = View.VISIBLE
                    holder.fileStatusLabel().visibility = View.VISIBLE
                }

                // The click repeats the file check on the item captured at bind time, so a missing
                // file shows the error dialog and never reaches onViewFile.
                holder.actionButton().setOnClickListener {
                    if (item.value.isNullOrEmpty() || (!URLUtil.isValidUrl(item.value) &&
                                !File(item.value.toString()).exists())
                    ) {
                        holder.fileErrorDialog().show()
                    } else {
                        listener.onViewFile(item)
                    }
                }
            }

            FieldType.RADIO.value -> {
                // A radio item that is not editable (isValueEditable != 1) keeps the plain text
                // input.
                if (item.isValueEditable == 1) {
                    holder.inputLayout().visibility = View.GONE
                    holder.radioGroup().visibility = View.VISIBLE
                    holder.setupRadioOptions(item.options, item.value)
                }
            }

            FieldType.EMAIL.value -> {
                holder.valueInput().inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                if (isNotEmpty(item.placeHolder)) {
                    holder.valueInput().hint = item.placeHolder
                }
            }

            FieldType.DATE.value -> {
                holder.inputLayout().visibility = View.GONE
                holder.dateView().visibility = View.VISIBLE
            }

            FieldType.NUMBER.value -> {
                if (isNotEmpty(item.placeHolder)) {
                    holder.valueInput().hint = item.placeHolder
                }
                holder.valueInput().inputType = InputType.TYPE_CLASS_NUMBER
            }

            FieldType.PERCENT.value -> {
                if (isNotEmpty(item.placeHolder)) {
                    holder.valueInput().hint = item.placeHolder
                }
                // Adding the two flags combines the number class with the decimal flag, so values
                // like 12.5 can be entered.
                holder.valueInput().inputType =
                    InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL
            }

            FieldType.MOBILE.value -> {
                if (isNotEmpty(item.placeHolder)) {
                    holder.valueInput().hint = item.placeHolder
                }
                holder.valueInput().inputType = InputType.TYPE_CLASS_NUMBER
            }

            // The placeholder is passed as an empty string when null, because setupDropDown takes
            // a non-null string.
            FieldType.DROP_DOWN.value -> {
                holder.inputLayout().visibility = View.GONE
                holder.dropDownView().visibility = View.VISIBLE
                holder.setupDropDown(
                    item.options,
                    item.value,
                    item.key,
                    item.placeHolder ?: ""
                )
            }

            else -> {
                holder.valueInput().inputType = InputType.TYPE_CLASS_TEXT
                if (isNotEmpty(item.placeHolder)) {
                    holder.valueInput().hint = item.placeHolder
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_info_field_edit, parent, false
        )
        // The callback gets the row position, the new text, a focus request flag and whether the
        // change came from a drop-down view.
        this.lastViewHolder = FieldViewHolder(view, listener, editUserProfile,
            { position, query, requestFocus, isDropView ->
                if (isDropView) {
                    this.enteredText = query
                } else {
                    if (subSections[position].value !== query) {
                        val text = subSections[position].value
                        // The query is written first and then may be reverted. For example, a
                        // previous value of "report.pdf" with query "abc" is restored to
                        // "report.pdf", while a previous value of "abc" becomes the query.
                        subSections[position].value = query
                        // an already attached file keeps its previous value
                        if (text !=null && (text.endsWith(".jpg") ||
                                    text.endsWith(".png") || text.endsWith(".pdf") ||
                                    text.endsWith(".doc") || text.endsWith(".ppt") ||
                                    text.endsWith(".xls") || text.endsWith(".txt") ||
                                    text.endsWith(".gif") || text.endsWith(".m4a") ||
                                    text.endsWith(".mp4"))
                        ) {
                            subSections[position].value = text
                        }
                        // The listener is notified even when the value was restored to the earlier
                        // file name, and it receives the item after that restore.
                        listener.onFieldChanged(position, subSections[position], requestFocus)

                    }
                }
            })
        val viewHolder = this.lastViewHolder
        return viewHolder
    }
}
