/*
 * Shows a list of card models in a RecyclerView. Each row inflates an ItemCardBinding into a
 * CardViewHolder, and binding hands that holder the card at the row's position.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding
import co.valmera.app.data.model.wellenia.CardResponseModel
import w6.CardViewHolder

class CardsAdapter(private val cards: ArrayList<CardResponseModel>, sourceName: String?) : RecyclerView.Adapter<CardViewHolder>() {

    override fun getItemCount(): Int =
        cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Position stays below cards.size, the count that getItemCount reports.
        holder.bind(cards[position])
    }

}
