/*
 * Shows a list of contact errors in a RecyclerView, with one row per entry in the list given at
 * construction. Each row shows the entry's name, an icon drawn from that name, and the entry's
 * text.
 */
package contacterror

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemContactErrorBinding
import co.valmera.app.data.model.student.ContactErrorModel
import co.valmera.app.utils.ViewUtils

class ContactErrorAdapter(val errors: ArrayList<ContactErrorModel>) :
    RecyclerView.Adapter<ContactErrorAdapter.ContactErrorViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactErrorViewHolder {
        val binding =
            ItemContactErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactErrorViewHolder(binding)
    }

    override fun getItemCount() = errors.size


    override fun onBindViewHolder(holder: ContactErrorViewHolder, position: Int) {
        val model = errors[position]
        holder.binding.name.text = model.name
        // The second argument is null, so the icon is the drawable that ViewUtils.getNameDrawable
        // builds from the name with a fixed color string.
        ViewUtils.setImage(holder.binding.icon, null, ViewUtils.getNameDrawable(model.name, "#977FF5"))
        holder.binding.text.text = model.text
    }

    inner class ContactErrorViewHolder(val binding: ItemContactErrorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
