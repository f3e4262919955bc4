/*
 * Renders leaderboard rows with name, avatar, marks, accuracy, time taken and rank, showing each
 * field only when the entry has a value. Every bind sets each view's visibility in both
 * directions, because RecyclerView reuses holders and a row would otherwise keep what an earlier
 * entry showed. appendItems and clearItems change the list in place and redraw every row.
 */
package app.leaderboard

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ErrorLogger
import co.april2019.ls.R
import co.valmera.app.data.model.leaderboard.Leaderboard
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.CircularImageView
import java.util.Locale

class LeaderboardAdapter(context: Context, leaderList: ArrayList<Leaderboard>) :
    RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder>() {
    /**
     * The constructor's list is held by reference, so appendItems and clearItems also change the
     * caller's list.
     */
    private var leaderboards: ArrayList<Leaderboard> = leaderList

    override fun getItemCount(): Int {
        return leaderboards.size
    }

    fun clearItems() {
        leaderboards.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        val leaderboard = leaderboards[position]

        // An entry with an empty name and a rank of -1 collapses its row and skips the rest of the
        // bind.
        if (TextUtils.isEmpty(leaderboard.name) && leaderboard.rank == -1) {
            holder.itemView.visibility = View.GONE
            return
        }else {
            holder.itemView.visibility = View.VISIBLE
        }

        holder.nameText.text = leaderboard.name
        ViewUtils.loadImage(holder.avatarImage, leaderboard.imageUrl
            , ViewUtils.getAvatarPlaceholder(leaderboard.name, "#1e88f5"))
        val markTV = holder.marksText
        // A null scoredMarks hides the marks view; otherwise the star icon is set on its left on
        // every bind.
        if (leaderboard.scoredMarks != null) {
            markTV.visibility = View.VISIBLE
            // Formats to two decimals in the device's default locale: 45.5 shows as 45.50, or as
            // 45,50 where the locale uses a decimal comma.
            markTV.text = String.format(Locale.getDefault(), "%.2f", leaderboard.scoredMarks)
            markTV.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_star_outline_colour_secondary,
                0,
                0,
                0
            )
        } else {
            markTV.visibility = View.GONE
        }
        val accuracyTV = holder.percentileText
        if (leaderboard.accuracy != null) {
            accuracyTV.visibility = View.VISIBLE
            // Accuracy is shown as it is, with a leading space and a spaced percent sign, so 87
            // becomes " 87 %".
            accuracyTV.text = " " + leaderboard.accuracy + " %"
            accuracyTV.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_percentile,
                0,
                0,
                0
            )
        } else {
            accuracyTV.visibility = View.GONE
        }
        val timeTakenTV = holder.timeTakenText
        // The duration is shown only when DateUtils2 reports it as non-empty, and it is formatted
        // by DateUtils2 after two leading spaces.
        val isTimeTextNotEmpty = DateUtils2.isTextNotEmpty(leaderboard.duration)
        if (isTimeTextNotEmpty) {
            timeTakenTV.visibility = View.VISIBLE
            timeTakenTV.text = "  " + DateUtils2.formatDuration(leaderboard.duration)
            timeTakenTV.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_clock_time_colorsecondarytext_small,
                0,
                0,
                0
            )
        } else {
            timeTakenTV.visibility = View.GONE
        }
        // Rank -1 hides both rank views. Ranks 1 to 3 show a medal image and hide the text, and
        // any other rank shows text such as "#7" for 7 and hides the image.
        if (leaderboard.rank != -1) {
            when (leaderboard.rank) {
                1 -> {
                    holder.hrankText.visibility = View.GONE
                    holder.rankImage.visibility = View.VISIBLE
                    holder.rankImage.setImageDrawable(
                        ErrorLogger.getDrawable(
                            R.drawable.ic_leaderboard_first,
                            holder.rankImage.context
                        )
                    )
                }

                2 -> {
                    holder.hrankText.visibility = View.GONE
                    holder.rankImage.visibility = View.VISIBLE
                    holder.rankImage.setImageDrawable(
                        ErrorLogger.getDrawable(
                            R.drawable.ic_leaderboard_second,
                            holder.rankImage.context
                        )
                    )
                }

                3 -> {
                    holder.hrankText.visibility = View.GONE
                    holder.rankImage.visibility = View.VISIBLE
                    holder.rankImage.setImageDrawable(
                        ErrorLogger.getDrawable(
                            R.drawable.ic_leaderboard_third,
                            holder.rankImage.context
                        )
                    )
                }

                else -> {
                    holder.rankImage.visibility = View.GONE
                    holder.hrankText.visibility = View.VISIBLE
                    holder.hrankText.text = "#" + leaderboard.rank
                }
            }
        } else {
            holder.rankImage.visibility = View.GONE
            holder.hrankText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val view_leader = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_student_stats_leaderboard, parent, false)
        return LeaderboardViewHolder(view_leader)
    }

    /**
     * notifyDataSetChanged redraws every row, not only the appended ones.
     */
    fun appendItems(list: ArrayList<Leaderboard>) {
        leaderboards.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each view is looked up once per holder. The fields are non-null, so the layout must contain
     * every id or creating the holder throws.
     */
    class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tv_student_name)
        val percentileText: TextView = itemView.findViewById(R.id.tv_percentile)
        val avatarImage: CircularImageView = itemView.findViewById(R.id.iv_student_image)
        val marksText: TextView = itemView.findViewById(R.id.tv_marks)
        val timeTakenText: TextView = itemView.findViewById(R.id.tv_time_taken)

        val hrankText: TextView = itemView.findViewById(R.id.tv_hrank)
        val rankImage: ImageView = itemView.findViewById(R.id.iv_rank)
    }
}
