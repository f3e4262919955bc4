package co.valmera.grow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.grow.posters.PosterModel
import com.bumptech.glide.Glide

/**
 * The posters grid of the Grow posters list.
 */
class PostersAdapter : RecyclerView.Adapter<PostersAdapter.PosterViewHolder>() {

    private val posters = ArrayList<PosterModel>()

    fun updateData(data: List<PosterModel>, toClear: Boolean) {
        if (toClear) posters.clear()
        posters.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = posters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_poster, parent, false)
        return PosterViewHolder(view)
    }

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        Glide.with(holder.itemView).load(posters[position].imageUrl).into(holder.posterImage)
    }

    class PosterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val posterImage: ImageView = itemView.findViewById(R.id.iv_poster)
    }
}
