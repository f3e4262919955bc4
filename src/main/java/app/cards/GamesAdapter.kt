/*
 * Shows game icons in a RecyclerView. Each row inflates item_game_card, its holder finds the icon
 * view once, and binding loads the game's icon URL into that view.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.utils.ViewUtils

class GamesAdapter(private val mContext: Context, private val optionsList: ArrayList<GamesModel.GamesData>) : RecyclerView.Adapter<GamesAdapter.GameViewHolder>() {

    /**
     * Created once from the adapter's context and reused for every row inflation.
     */
    private val inflater = LayoutInflater.from(mContext)
    override fun getItemCount(): Int = optionsList.size

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        optionsList[position].also {
            // R.drawable.ic_dummy_bkg is passed to loadImage as the fallback drawable.
            ViewUtils.loadImage(holder.getIconView(), it.icon, R.drawable.ic_dummy_bkg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GameViewHolder(inflater.inflate(R.layout.item_game_card, parent, false))

    fun setHeader(header: String?) {

    }
    class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so rebinding a row does not repeat findViewById.
         */
        private val iconView: ImageView = itemView.findViewById(co.valmera.app.R.id.iv_icon)
        fun getIconView() = iconView
    }
}
