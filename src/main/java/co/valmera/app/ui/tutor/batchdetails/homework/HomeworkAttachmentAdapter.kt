/*
 * Binds a nullable list of homework attachments to rows. Each row is named by its fileName or,
 * failing that, by a name the contract derives from its local path or URL. A click on the remove
 * button goes to the listener set through setOnRemoveListener. updateItem replaces one entry in
 * place and redraws its row.
 */
package co.valmera.app.ui.tutor.batchdetails.homework

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.payment.toVisibility
import app.ui.base.BottomSheetBaseContract
import co.april2019.ls.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.utils.FileUtils
import java.io.File

/**
 * The attachments of a homework, one row each with the file's name; a tap opens a file on this device,
 * the remove button (when [canRemove]) tells the remove listener. [canDownload] is kept for the caller that
 * shows attachments already uploaded.
 */
@SuppressLint("NotifyDataSetChanged")
class HomeworkAttachmentAdapter(
    private val context: Context,
    private val attachments: ArrayList<Attachment>?,
    private val contract: BottomSheetBaseContract,
    canDownload: Boolean,
    private val canRemove: Boolean
) : RecyclerView.Adapter<HomeworkAttachmentAdapter.AttachmentViewHolder>() {

    private var onRemoveListener: ((Attachment) -> Unit)? = null

    fun setOnRemoveListener(listener: (Attachment) -> Unit) {
        onRemoveListener = listener
    }

    fun updateItem(index: Int, attachment: Attachment) {
        // The list is changed in place, so the caller's own list sees the new entry too.
        attachments?.set(index, attachment)
        notifyItemChanged(index)
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = attachments?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder =
        AttachmentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homework_attachment, parent, false))

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = attachments?.get(position) ?: return
        // A non-empty local path wins over the URL, so an attachment with both is named from its
        // local path.
        val path = if (attachment.localPath.isNotEmpty()) attachment.localPath else attachment.url
        holder.name.text = attachment.fileName ?: contract.getFileName(path)
        holder.remove.visibility = canRemove.toVisibility()
        // With no listener set, a tap on remove does nothing.
        holder.remove.setOnClickListener { onRemoveListener?.invoke(attachment) }
        holder.itemView.setOnClickListener {
            // Only attachments with a local path open; a URL-only attachment ignores the tap.
            if (attachment.localPath.isNotEmpty()) FileUtils.openFile(context, File(attachment.localPath))
        }
    }

    class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_attachment_name)
        val remove: ImageView = view.findViewById(R.id.iv_remove_attachment)
    }
}
