/*
 * Binds a list of Permissions into RecyclerView rows, each showing an icon, a title and a
 * description inflated from one row layout.
 */
package app.roadblock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ErrorLogger
import co.april2019.ls.R
import co.valmera.app.data.model.base.Permissions

class PermissionsAdapter(private var permissions: ArrayList<Permissions>?= ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * A null list reports zero items, so onBindViewHolder is never called on it.
   */
  override fun getItemCount() = permissions?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PermissionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_permmision,parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PermissionViewHolder).let {
            val permission = permissions?.get(position)
            // The icon comes from ErrorLogger.getDrawable, given the item's permissionImage and
            // the row's context. A null item sets no drawable.
            it.iconView.setImageDrawable(permission?.let { item -> ErrorLogger.getDrawable(item.permissionImage, holder.itemView.context) })
            it.titleView.text = permission?.permissionTitle
            it.descriptionView.text = permission?.permissionText
        }
    }

    /**
     * The !! calls throw at creation if the row layout lacks any of the three views.
     */
    inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val iconView = itemView.findViewById<ImageView>(R.id.iv_permissions)!!
        val titleView = itemView.findViewById<TextView>(R.id.tv_permissions_title)!!
        val descriptionView =  itemView.findViewById<TextView>(R.id.tv_permissions_desc)!!
    }

}
