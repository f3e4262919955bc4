/*
 * Shows the organization's drawer options as a list. The list is built once, when the adapter is
 * created. Each row shows an icon, a name and an optional "new" badge. A tap on a row goes to the
 * OptionListener set through setListener, so a listener added after creation still gets later
 * clicks.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.binding.DrawerItemBinding
import co.valmera.app.data.model.drawer.DrawerOptionsModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import app.ui.base.PermissionViewHolder
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils

class DrawerAdapter(
    private val context: Context,
    private val organization: OrganizationDetails?
) : RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder>() {

    /**
     * Fixed at construction. Later changes to the organization's option list do not reach the
     * adapter, because the elements are copied into a new list.
     */
    private val options = buildOptions()
    private var listener: OptionListener? = null

    override fun getItemCount() = options.size

    fun buildOptions(): ArrayList<DrawerOptionsModel> {
        val validOptions: ArrayList<DrawerOptionsModel> = ArrayList()
        // A null organization, null options or an empty list all give zero rows.
        organization?.drawerOptions?.let {
            if (it.size > 0) validOptions.addAll(it)
        }
        return validOptions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder {
        return DrawerViewHolder(
            DrawerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        val data = options[position]
        // Both branches set the badge visibility, because recycled rows would otherwise keep a
        // badge from an earlier option.
        if (data.drawerActionHighlight == AppConstants.YesNo.YES.value) {
            holder.binding.tvNewBadge.text = context.getString(R.string.new_caps)
            holder.binding.newBadge.visibility = View.VISIBLE
        } else {
            holder.binding.newBadge.visibility = View.GONE
        }
        // The logo drawable is passed alongside the icon URL for the image view.
        ViewUtils.loadImage(
            holder.binding.ivIcon,
            data.drawerIconUrl,
            ContextCompat.getDrawable(context, R.drawable.ic_logo)
        )
        holder.binding.tvName.text = data.displayName
    }

    fun setListener(listener: OptionListener?) {
        this.listener = listener
    }

    inner class DrawerViewHolder(val binding: DrawerItemBinding) :
        PermissionViewHolder(context, binding.root) {

        init {
            binding.root.setOnClickListener {
                // NO_POSITION means the holder is no longer bound, for example during removal, so
                // indexing options would be invalid. A null listener makes taps do nothing.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener?.onOptionSelected(options[adapterPosition])
            }
        }
    }

    interface OptionListener {
        fun onOptionSelected(option: DrawerOptionsModel)
    }
}
