/*
 * Binds a list of profile field rows into a RecyclerView, one inflated item_info_field view per
 * InfoItemModel, and sends taps to an InfoItemListener. onBindViewHolder first resets the shared
 * row state: the row is made visible, the mail icon is hidden, the value field is disabled and
 * filled with the value or a placeholder. It then takes one of two paths. Parent rows (userType 2
 * with type PARENT) get avatar, call, SMS and more actions. All other rows are set up by field
 * type: email, mobile, document upload or student. The footer is drawn inside the last row's view
 * rather than as its own row.
 */
package app.profile.info

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.WebEngageCentralizedEvents
import app.di.payment.isNotEmpty
import app.di.payment.isTrue
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.SectionFooterData
import co.valmera.app.utils.AppConstants.FieldType
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.CircularImageView
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import androidx.core.content.ContextCompat

/**
 * The constructor flags control what binding shows. hideContact, showEmptyRows and isReadOnly
 * together decide whether a userType 1 viewer sees contact icons. showEmptyRows also decides how
 * empty parent rows look. viewerRole is only passed on to onDocumentUploadClick. subSections is
 * read by position both when binding and when the upload button is clicked.
 */
class SessionViewModel(
    private val isReadOnly: Boolean,
    private val showEmptyRows: Boolean,
    private val hideContact: Boolean,
    private val userType: Int,
    private val viewerRole: Int,
    private val subSections: ArrayList<InfoItemModel>,
    private val listener: InfoItemListener,
    private val footer: SectionFooterData?
) : RecyclerView.Adapter<SessionViewModel.InfoViewHolder>() {

    /**
     * Builds a one-entry attribute map that always carries screen_name and sends it with the event
     * name. Within this adapter it is called only from the mobile call icon.
     */
    private fun trackEvent(eventName: String, context: Context) {
        val hashMap = HashMap<String, Any>()
        hashMap["screen_name"] = "user_profile_screen"
        WebEngageCentralizedEvents.trackEvent(eventName, hashMap, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        // Passing false leaves the inflated view unattached so that RecyclerView can attach it
        // itself.
        return InfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_info_field, parent, false))
    }

    /**
     * The count is exactly the number of sub-sections, because the footer adds no extra row.
     */
    override fun getItemCount(): Int {

        return subSections.size
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        val infoItemModel = subSections[position]
        holder.titleView.text = infoItemModel.subSectionName
        // Recycled holders may carry state from an earlier bind, such as a row hidden by the
        // second-parent path. This line and the next two reset that state first. The value field
        // is disabled so it acts as display only.
        holder.itemView.visibility = View.VISIBLE
        holder.mailIcon.visibility = View.GONE
        holder.valueView.isEnabled = false
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the dashed
        // placeholder in a light colour.
        if (!TextUtils.isEmpty(infoItemModel.value)) {
            holder.valueView.setText(infoItemModel.value)
            holder.valueView.setTextColor(Color.parseColor("#D9000000"))
        } else {
            holder.valueView.setText("_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _")
            holder.valueView.setTextColor(Color.parseColor("#E5E5E5"))
        }
        // This decides whether the row shows the upload button or the action icons.
        // Document-upload rows also hide the value text, since the button stands in for it.
        holder.setActionVisibility(infoItemModel.type)
        if (infoItemModel.type == FieldType.DOCUMENT_UPLOAD.value) {
            holder.valueView.visibility = View.GONE
        } else {
            holder.valueView.visibility = View.VISIBLE
        }
        // Show footer only for the last item
        if (position == itemCount - 1) {
            // When the footer's colour fields are null, both text and background fall back to the
            // same colour string. Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse.
            if (footer != null) {
                holder.footerView.visibility = View.VISIBLE
                holder.footerView.text = footer.text
                holder.footerView.setTextColor(Color.parseColor(footer.textColor ?: "#FFFFFF"))
                holder.footerView.setBackgroundColor(Color.parseColor(footer.backgroundColor ?: "#FFFFFF"))
            } else {
                holder.footerView.visibility = View.GONE
            }
        } else {
            holder.footerView.visibility = View.GONE
        }
        // In the parent branch, moreIcon is first shown and then hidden again when both values are
        // empty or the value is not editable. Example: value empty, value2 set, editable gives no
        // call icon but visible SMS and more icons.
        if (userType == 2 && infoItemModel.type == FieldType.PARENT.value) {
            holder.moreIcon.setVisibility(View.VISIBLE);
            if (isNotEmpty(infoItemModel.value) || isNotEmpty(infoItemModel.value2)) {
                if (isTrue(infoItemModel.isValueEditable)) {
                    holder.callIcon.setVisibility(if (isNotEmpty(infoItemModel.value)) View.VISIBLE else View.GONE);
                    holder.callIcon.setOnClickListener { v -> listener.onContactClick(FieldType.MOBILE.value, infoItemModel.value) }
                    holder.smsIcon.setVisibility(View.VISIBLE);
                    holder.smsIcon.setOnClickListener { v -> listener.onParentMessageClick(infoItemModel) };
                } else {
                    holder.callIcon.setVisibility(View.GONE);
                    holder.smsIcon.setVisibility(View.GONE);
                    holder.moreIcon.setVisibility(View.GONE);
                }
            } else {
                holder.callIcon.setVisibility(View.GONE);
                holder.smsIcon.setVisibility(View.GONE);
                holder.moreIcon.setVisibility(View.GONE);
            }
            // This listener is attached in every case, but it can only be tapped while moreIcon is
            // visible.
            holder.moreIcon.setOnClickListener { v -> listener.onParentMoreClick(infoItemModel) }
            holder.titleView.setTextSize(16f)
            holder.titleView.setTextColor(Color.parseColor("#D9000000"))
            holder.valueView.setTextSize(14f)
            holder.valueView.setTextColor(Color.parseColor("#90000000"))
            holder.listIcon.setVisibility(View.GONE)
            holder.userIconView.setVisibility(View.VISIBLE)
            // Tapping the avatar opens the user only for editable entries. Otherwise the tap does
            // nothing.
            holder.userIconView.setOnClickListener {
                if (isTrue(infoItemModel.isValueEditable)) {
                    listener.onUserClick(infoItemModel.id)
                }
            }
            ViewUtils.loadImageWithName(holder.userIconView, infoItemModel.iconUrl, infoItemModel.subSectionName)

            // Only positions 0 and 1 change the data, message and add-parent layouts. An empty
            // first parent shows the message view, whose text is replaced with no_parents_added
            // only when showEmptyRows is false. An empty second parent shows the add-parent layout
            // when showEmptyRows is true and hides the whole row otherwise.
            if (position == 0) {
                if (isNotEmpty(infoItemModel.value) || isNotEmpty(infoItemModel.value2)) {
                    holder.dataLayout.setVisibility(View.VISIBLE);
                    holder.messageView.setVisibility(View.GONE);
                    holder.addParentLayout.setVisibility(View.GONE);
                } else {
                    holder.dataLayout.setVisibility(View.GONE);
                    holder.addParentLayout.setVisibility(View.GONE);
                    holder.messageView.setVisibility(View.VISIBLE);
                    if (!showEmptyRows)
                        holder.messageView.setText(ValmeraApplication.appContext.getString(R.string.no_parents_added));
               }
            } else if (position == 1) {
                if (isNotEmpty(infoItemModel.value) || isNotEmpty(infoItemModel.value2)) {
                    holder.dataLayout.setVisibility(View.VISIBLE);
                    holder.addParentLayout.setVisibility(View.GONE);
                    holder.messageView.setVisibility(View.GONE);
                } else {
                    if (showEmptyRows) {
                        holder.dataLayout.setVisibility(View.GONE);
                        holder.messageView.setVisibility(View.GONE);
                        holder.addParentLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.setVisibility(View.GONE)
                    }
                }
            }
            // A read-only entry shows a faculty access toast instead of starting the add-parent
            // flow.
            holder.addParentLayout.setOnClickListener { view ->
                if (isTrue(infoItemModel.isValueEditable)) {
                    listener.onAddParentClick()
                } else {
                    Toast.makeText(view.context, view.context.getString(R.string.faculty_access_error), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            holder.moreIcon.setVisibility(View.GONE);
            // Non-parent rows reverse the parent styling: the title becomes smaller and the value
            // larger.
            holder.titleView.setTextSize(14f)
            holder.titleView.setTextColor(Color.parseColor("#90000000"))
            holder.valueView.setTextSize(16f)
            // The row is tappable in effect only for STUDENT entries. Other types ignore the
            // click.
            holder.itemView.setOnClickListener {
                if (infoItemModel.type == FieldType.STUDENT.value) {
                    listener.onUserClick(infoItemModel.id)
                }
            }
            holder.listIcon.setVisibility(View.VISIBLE)
            holder.userIconView.setVisibility(View.GONE)
            holder.callIcon.visibility = View.GONE
            holder.smsIcon.visibility = View.GONE
            // Without an icon URL the list icon becomes INVISIBLE rather than GONE, so it still
            // takes up its space in the layout. With a URL it loads the image, with ic_user as the
            // fallback drawable.
            val oneSet = DateUtils2.isTextNotEmpty(infoItemModel.iconUrl)
            if (oneSet) {
                holder.listIcon.visibility = View.VISIBLE
                ViewUtils.loadImage(holder.listIcon, infoItemModel.iconUrl, ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_user))
            } else {
                holder.listIcon.visibility = View.INVISIBLE
            }


            if (infoItemModel.type == FieldType.EMAIL.value) {
                // Contact icons are hidden only for userType 1, and only when hideContact is set
                // or when empty rows are shown in an editable view. Example: userType 1,
                // hideContact false, showEmptyRows true, isReadOnly false gives a hidden mail
                // icon. Any other userType always shows it.
                if (userType == 1 && (hideContact || (showEmptyRows && !isReadOnly))) {
                    holder.mailIcon.visibility = View.GONE
                } else holder.mailIcon.visibility = View.VISIBLE
                holder.mailIcon.setOnClickListener { v -> listener.onContactClick(infoItemModel.type!!, infoItemModel.value) }
            } else if (infoItemModel.type == FieldType.MOBILE.value) {
                if (userType == 1 && (hideContact || (showEmptyRows && !isReadOnly))) {
                    holder.callIcon.visibility = View.GONE
                    holder.smsIcon.visibility = View.GONE
                } else {
                    holder.callIcon.visibility = View.VISIBLE
                    // The call tap logs profile_call_click before forwarding the number as MOBILE.
                    // The SMS tap forwards the same value tagged as SMS instead.
                    holder.callIcon.setOnClickListener {
                        val context: Context = it.context
                        trackEvent("profile_call_click", context)
                        listener.onContactClick(FieldType.MOBILE.value, infoItemModel.value)
                    }

                    holder.smsIcon.visibility = View.VISIBLE
                    holder.smsIcon.setOnClickListener { listener.onContactClick(FieldType.SMS.value, infoItemModel.value) }
                }
            } else if (infoItemModel.type == FieldType.DOCUMENT_UPLOAD.value) {
                // The button label is view_file when the value is a valid URL or an existing local
                // file path, and upload_file otherwise. The button is visible in both cases.
                if (URLUtil.isValidUrl(infoItemModel.value) || File(infoItemModel.value.toString()).exists()) {
                    holder.uploadButton.text = ValmeraApplication.appContext.getString(R.string.view_file)
                    holder.uploadButton.visibility = View.VISIBLE
                } else {
                    holder.uploadButton.text = ValmeraApplication.appContext.getString(R.string.upload_file)
                    holder.uploadButton.visibility = View.VISIBLE
                }
            } else if (infoItemModel.type == FieldType.STUDENT.value) {
                // Student rows swap the square list icon for the circular avatar. The avatar is
                // loaded with the value as its name rather than the sub-section name.
                holder.listIcon.setVisibility(View.GONE)
                holder.userIconView.setVisibility(View.VISIBLE)
                ViewUtils.loadImageWithName(holder.userIconView, infoItemModel.iconUrl, infoItemModel.value)
            }
        }
    }

    /**
     * The holder looks up every child view once so that binding can reuse them. It is inner so it
     * can reach subSections, listener and viewerRole.
     */
    inner class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val mainLayout = itemView.findViewById<LinearLayoutCompat>(R.id.llMain)
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.title)
        val valueView = itemView.findViewById<AppCompatEditText>(R.id.value)
        val listIcon: AppCompatImageView = itemView.findViewById(R.id.list_icon);
        val mailIcon: AppCompatImageView = itemView.findViewById(R.id.iv_mail);
        val callIcon: AppCompatImageView = itemView.findViewById(R.id.iv_call);
        val smsIcon: AppCompatImageView = itemView.findViewById(R.id.iv_sms);
        val moreIcon: AppCompatImageView = itemView.findViewById(R.id.iv_more);
        val userIconView: CircularImageView = itemView.findViewById(R.id.user_icon)
        val uploadButton = itemView.findViewById<AppCompatButton>(R.id.documentUploadButton)
        val footerView: TextView = itemView.findViewById(R.id.sectionFooter)
        private val actionsLayout = itemView.findViewById<LinearLayoutCompat>(R.id.llActions)
        val dataLayout = itemView.findViewById<LinearLayout>(R.id.ll_data)
        val addParentLayout = itemView.findViewById<LinearLayout>(R.id.ll_add_parent)
        val messageView = itemView.findViewById<TextView>(R.id.tv_message)
        val inputLayout= itemView.findViewById<LinearLayoutCompat>(R.id.inputLayout)

        init {
                // The upload button's listener is attached once per holder and looks up the model
                // at adapterPosition when tapped. This way it follows whatever item the holder is
                // currently bound to.
                uploadButton.setOnClickListener {
                    val infoItemModel = subSections[adapterPosition]
                    listener.onDocumentUploadClick(viewerRole, infoItemModel)
               }

        }
        /**
         * Both action containers are hidden first, then exactly one is shown: the upload button
         * for DOCUMENT_UPLOAD and the actions layout for every other type, including null.
         */
        fun setActionVisibility(type: String?) {
               actionsLayout.visibility = View.GONE
               uploadButton.visibility = View.GONE
               if (type == FieldType.DOCUMENT_UPLOAD.value) {
                   uploadButton.visibility = View.VISIBLE
               } else {
                      actionsLayout.visibility = View.VISIBLE
               }
        }
    }
}
