/*
 * Shows a list of video cards, each backed by its own ExoPlayer, and tracks one of those players
 * as the active one. Binding a card builds a fresh player seeked to the item's saved lastSeek, and
 * that player's listener writes its position back into the same item, so a later bind resumes
 * there. Every PlayerView the adapter creates is kept in a list that the pause and release
 * operations walk. Application event-bus messages reach the companion handler to pause players;
 * the subscription ends on detach and is renewed on reattach.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.utils.AppConstants.PlayerAction
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.ViewUtils
import app.binding.VideoItemBinding
import app.deeplink.ErrorLogger
import app.events.PlayerEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import live.hms.stats.R

class VideoPlayerAdapter(
    private val context: Context,
    private val items: ArrayList<ContentBaseModel>?,
    private val autoPlayEnabled: Boolean,
    private val wideLayout: Boolean
) :
    RecyclerView.Adapter<VideoPlayerAdapter.PlayerViewHolder>() {

    /**
     * The player last started or seen playing; play/pause clicks pause it before starting another,
     * and it is cleared when that player is released.
     */
    private var currentPlayer: Player? = null
    private var subscription: Disposable? = null
    /**
     * Set once the first card has auto-started, so rebinding position 0 later does not start it
     * again.
     */
    private var autoPlayed: Boolean = false

    // Subscribes before the remaining fields are initialized
    init {
        subscribeToPlayerEvents()
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val playerViews = arrayListOf<PlayerView>()
    /**
     * Adapter position of the most recently bound holder, or -1 before any bind; one value shared
     * by all holders.
     */
    private var currentPosition = -1


    fun subscribeToPlayerEvents() {
        try {
            val eventsObservable: CompositeDisposable
            // Subscribe to global player events
            eventsObservable = CompositeDisposable()
            // Every event on the application's bus goes to handlePlayerEvent; the Disposable is
            // kept so detaching can end it.
            subscription = (context.applicationContext as ValmeraApplication).getEventBus().toObservable().subscribe {
                handlePlayerEvent(this, it)
            }
        } catch (e: Exception) {
            // A failure here, such as the application context not being a ValmeraApplication,
            // leaves subscription null, so the next attach tries again.
            ErrorLogger.logException(e)
        }
    }

    companion object {
        fun handlePlayerEvent(adapter: VideoPlayerAdapter, event: Any?) {
            // Objects on the bus that are not PlayerEvent are ignored.
            if (event !is PlayerEvent) return

            when (event.action) {
                PlayerAction.PLAYER_ACTION_PAUSE -> {
                    adapter.pauseOtherPlayers()
                }

                PlayerAction.PLAYER_ACTION_STOP -> {
                    // STOP pauses every player whatever its state, while PAUSE touches only the
                    // ones currently playing.
                    adapter.pauseAllPlayers()
                }

                PlayerAction.PLAYER_ACTION -> {
                    val position = event.position ?: -1
                    // Players are paused only when both positions are known and differ: event
                    // position 3 with currentPosition 1 pauses, while a null position (read as -1)
                    // or position 1 does nothing.
                    if (position != -1 && adapter.currentPosition != -1 && adapter.currentPosition != position)
                        adapter.pauseOtherPlayers()
                }

                else -> {}
            }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
    fun isAutoPlayEnabled(): Boolean = autoPlayEnabled
    fun isWideLayout(): Boolean = wideLayout


    @OptIn(UnstableApi::class)
    inner class PlayerViewHolder(val binding: VideoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val playerView: PlayerView = binding.playerExo
        /**
         * Milliseconds to seek the next player this holder builds, taken from the item's lastSeek.
         */
        var lastPosition: Long = 0L

        init {
            // Set card width based on layout
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            // The item count is read when the holder is created: with a 1080 px screen, several
            // items give cards 864 px wide, and one item or the wide layout gives 1080 minus
            // ViewUtils.dpToPx(16f).
            if (items?.size == 1 || isWideLayout()) {
                // Full width for a single item or the wide layout
                itemView.layoutParams =
                    RecyclerView.LayoutParams(screenWidth - ViewUtils.dpToPx(16f), ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                // 80% width for multiple items
                itemView.layoutParams = RecyclerView.LayoutParams(
                    (screenWidth * 0.8).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        fun bind(item: ContentBaseModel?) {
            // Records this holder's position adapter-wide; the event handler compares incoming
            // positions against it.
            currentPosition = bindingAdapterPosition

            // Release existing player if any
            if (playerView.player != null) {
                // Both branches take the saved seek; a player left from an earlier bind is
                // released first, so each holder keeps one live player.
                lastPosition = item?.lastSeek ?: 0L
                playerView.player?.release()
                playerView.player = null
            } else {
                lastPosition = item?.lastSeek ?: 0L
            }

            // Create new player
            val player = ExoPlayer.Builder(binding.root.context).build()
            playerView.player = player


            // Set media source

            val videoUri = CurrencyFormatter.getInstance().createMediaSource(binding.root.context, item?.url)

            // Set media source
            val mediaItem = player.apply {
                // Prepares and seeks to the saved position before any play request is made.
                setMediaSource(videoUri)
                prepare()
                seekTo(lastPosition)
                removeListener(createListener(player, bindingAdapterPosition))
                // The listener keeps the bind-time position as the items index where it stores
                // lastSeek.
                addListener(createListener(player, bindingAdapterPosition))
            }

            // Title and fullscreen views are looked up inside the control view; if any of them is
            // absent, the ?. calls skip that setup.
            val controller = playerView.findViewById<PlayerControlView>(R.id.exo_controller)
            val vTitle = controller?.findViewById<TextView>(co.valmera.app.R.id.tv_video_title)
            vTitle?.text = item?.name
            val btnFullscreen = controller?.findViewById<ImageView>(co.valmera.app.R.id.iv_fullscreen)

            // Find and set custom click listener for fullscreen button
            btnFullscreen
                ?.setOnClickListener {
                    // Inline players are paused before the activity opens; it receives the item,
                    // the value 2 and autoPlay set to true.
                    pauseOtherPlayers()
                    item?.let { videoItem ->
                        binding.root.context?.startActivity(
                            OnlineExoPlayerActivity.createIntent(
                                binding.root.context,
                                videoItem, 2, autoPlay = true
                            )
                        )
                    }
                }

            // Find and set custom click listener for play/pause button
            controller?.findViewById<ImageButton>(co.valmera.app.R.id.exo_play_pause)
                ?.setOnClickListener {
                    // When pausing, a different tracked player gets playWhenReady false too, and
                    // this holder's player becomes the tracked one.
                    if (mediaItem.isPlaying) {
                        if (currentPlayer == null) currentPlayer = playerView.player

                        if (currentPlayer != playerView.player) {
                            currentPlayer?.playWhenReady = false
                            currentPlayer = playerView.player
                            currentPlayer?.playWhenReady = false
                        } else
                            currentPlayer?.playWhenReady = false
                    } else {
                        // An ended video restarts from 0; the previously tracked player is paused,
                        // then this one is tracked and started.
                        if (mediaItem.playbackState == Player.STATE_ENDED) mediaItem.seekTo(0)
                        if (currentPlayer == null) currentPlayer = playerView.player

                        if (currentPlayer != playerView.player) {
                            currentPlayer?.playWhenReady = false
                            currentPlayer = playerView.player
                            currentPlayer?.playWhenReady = true
                        } else
                            currentPlayer?.playWhenReady = true
                    }
                }


            // Auto-start needs the flag, position 0, a player not already playing, and no earlier
            // auto-start by this adapter.
            if (!autoPlayed && isAutoPlayEnabled() && bindingAdapterPosition == 0 && !mediaItem.isPlaying) {
                currentPlayer = playerView.player
                mediaItem.playWhenReady = true
                autoPlayed = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val videoBinding = VideoItemBinding.inflate(inflater)
        // The list grows with each created holder and keeps views of recycled holders too, so the
        // pause and release loops cover every holder made.
        playerViews.add(videoBinding.playerExo)
        return PlayerViewHolder(videoBinding)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.bind(items?.get(position))
    }

    override fun onViewRecycled(holder: PlayerViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder loses its player; its next bind builds a new one.
        releasePlayer(holder.playerView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Detaching disposes the subscription, so reattaching subscribes again.
        if (subscription == null) subscribeToPlayerEvents()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        subscription?.dispose()
        subscription = null
        // Releases the players of every view created so far.
        playerViews.forEach { releasePlayer(it) }
    }

    private fun releasePlayer(view: PlayerView) {
        val player = view.player ?: return
        // Clearing the tracked reference keeps later play/pause comparisons off a released player.
        if (currentPlayer == player) currentPlayer = null
        player.release()
        view.player = null
    }


    fun pauseOtherPlayers() {
        playerViews.forEach {
            // Only players reporting isPlaying are paused; paused or idle ones are left alone.
            if (it.player?.isPlaying == true) {
                it.player?.pause()
            }
        }

    }

    fun pauseAllPlayers() {
        playerViews.forEach {
            it.player?.pause()
        }

    }

    fun debugLog(data: String) {
    }

    /**
     * Builds a listener tied to one player and one items index; each callback may mark the player
     * as tracked and then stores its position.
     */
    fun createListener(
        player: ExoPlayer,
        position: Int
    ) = object : Player.Listener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playWhenReady && player.isPlaying) {
                currentPlayer = player
            }
            // Saving the current position means the next bind of this index seeks back to it.
            items?.get(position)?.lastSeek = player.currentPosition
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                currentPlayer = player
            }
            items?.get(position)?.lastSeek = player.currentPosition
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Only a player that wants to play and actually is playing becomes tracked.
            if (playWhenReady && player.isPlaying) {
                currentPlayer = player
            }

            items?.get(position)?.lastSeek = player.currentPosition
        }
    }

}
