/*
 * Shows a list of free-content card models in a RecyclerView. Each row is built from an
 * ItemFreeContentBinding, and the card at its position is passed to a FreeContentViewHolder for
 * binding.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFreeContentBinding
import co.valmera.app.data.model.wellenia.CardResponseModel
import app.wellenia.WelleNiaNavigator
import w6.FreeContentViewHolder

class FreeContentsAdapter(private val freeContents: ArrayList<CardResponseModel>, sourceName: String?, private val adapterCallback: WelleNiaNavigator) : RecyclerView.Adapter<FreeContentViewHolder>() {

    override fun getItemCount(): Int =
        freeContents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeContentViewHolder {
        val binding = ItemFreeContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same WelleNiaNavigator, so all rows report back through one
        // callback.
        return FreeContentViewHolder(binding, adapterCallback)
    }

    override fun onBindViewHolder(holder: FreeContentViewHolder, position: Int) {
        holder.bind(freeContents[position])
    }

}
