/*
 * Floating dialog showing live media statistics from the studentStatsLive stream of a
 * LiveSessionViewModel scoped to the activity. onCreate fetches the view model. onCreateView pins
 * the window to the top-left with a transparent background, inflates the binding and then starts
 * observing. Each HMSStudentStats value is sent either to a WebRTC layout or to an HLS layout,
 * based on the view model's role and mode checks. Each layout relabels the shared downlink row and
 * shows or hides rows. Any dismissal, by the close button or otherwise, sets handRaiseEvent to
 * true on the shared view model.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding.StatsDialogBinding
import app.di.payment.hideView
import app.di.payment.isNotEmpty
import app.di.payment.makeVisible
import app.deeplink.Logger
import app.meeting.LiveSessionViewModel
import co.april2019.ls.R
import co.valmera.app.data.model.hms.HMSStudentStats

class StatsDialogFragment : DialogFragment() {

    private lateinit var mLiveSessionViewModel: LiveSessionViewModel
    private var binding: StatsDialogBinding? = null

    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() returns the same instance that the activity and its other
        // fragments use. It must be set here, before onCreateView, because bindObservers reads it.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setGravity(Gravity.TOP or Gravity.START)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val attributes = dialog?.window?.attributes
        attributes?.apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        }
        // Assigning the edited params back is what makes the window apply the new
        // gravity-independent width and soft-input mode.
        dialog?.window?.attributes = attributes

        binding = StatsDialogBinding.inflate(inflater, container, false)
        // Observers touch binding views, so they can only be attached after the inflate above.
        bindObservers()
        return binding!!.root
    }

    private fun onCloseClicked(v: View) {
        // onDismiss also sets this flag, so a tap on the close button sets handRaiseEvent to true
        // twice.
        mLiveSessionViewModel.handRaiseEvent.value = true
        dismiss()
    }

    private fun onStatsChanged(it: HMSStudentStats?) {
        // Branches are checked in order, and HLS is used only when all three checks are false. For
        // example, a non-tutor with an inactive stream and no WebRTC mode gets the HLS layout. A
        // null stats value throws at the assertion in any branch.
        when {
            mLiveSessionViewModel.isTutor() -> {
                showWebRtcStats(it!!)
            }
            mLiveSessionViewModel.isStreamActive() -> {
                showWebRtcStats(it!!)
            }
            mLiveSessionViewModel.isWebRtcMode() -> {
                showWebRtcStats(it!!)
            }
            else -> {
                showHlsStats(it!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * This runs for every dismissal, including the dismiss() call from the close button, so the
     * flag is set however the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mLiveSessionViewModel.handRaiseEvent.value = true
        super.onDismiss(dialog)
    }

    private fun getBinding() = binding!!

    fun bindObservers() {
        getBinding().btnClose.setOnClickListener { onCloseClicked(it) }
        // Using viewLifecycleOwner ties the observer to the view, so it is removed in
        // onDestroyView. LiveData delivers the current value right away if one is already set.
        mLiveSessionViewModel.studentStatsLive.observe(viewLifecycleOwner) { onStatsChanged(it) }
    }

    private fun showHlsStats(stats: HMSStudentStats) {
        Logger.debug("StatsForNerdsFragment", "showHlsStats: ")
        // For example, video_width "1280" shows "1280 px"; when isNotEmpty is false, the text is
        // "NA".
        getBinding().tvWidthValue.text = if (stats.video_width.isNotEmpty()) "${stats.video_width} px" else "NA"
        getBinding().tvHeightValue.text = if (stats.video_height.isNotEmpty()) "${stats.video_height} px" else "NA"
        // Unlike width and height, a missing frame rate hides both the label and the value instead
        // of showing "NA". This method never makes them visible again.
        if (stats.frame_rate.isNotEmpty()) {
            getBinding().tvFPSValue.text = "${stats.frame_rate} fps"
        } else {
            getBinding().tvFPSValue.hideView()
            getBinding().tvFps.hideView()
        }
        // The shared downlink row is relabelled to show the dropped-frame count.
        getBinding().tvDownLink.text = getString(R.string.frame_drops)
        getBinding().tvDownLinkValue.text = stats.dropped_frames
        // HLS has no per-track jitter or loss and only one bitrate, so those rows and the video
        // bitrate row are hidden.
        getBinding().tvPacketsLostV.hideView()
        getBinding().tvPacketsLostA.hideView()
        getBinding().tvPacketsLostAValue.hideView()
        getBinding().tvPacketsLostVValue.hideView()
        getBinding().tvJitterV.hideView()
        getBinding().tvJitterA.hideView()
        getBinding().tvJitterVValue.hideView()
        getBinding().tvJitterAValue.hideView()

        getBinding().tvBitrateV.hideView()
        getBinding().tvBitrateVValue.hideView()
        getBinding().tvBitrate.text = getString(R.string.bitrate)
        // For example, bitrate 850 shows as "850 Kbps", in the row that the WebRTC layout uses for
        // audio bitrate.
        getBinding().tvBitrateValue.text = "${stats.bitrate} Kbps"
    }

    private fun showWebRtcStats(stats: HMSStudentStats) {
        Logger.debug("StatsForNerdsFragment", "showWebRtcStats: ")
        // Video and audio bitrates go to separate rows here, with the unit written "Kb/s" rather
        // than the HLS "Kbps".
        getBinding().tvBitrateVValue.text = "${stats.bitrateV} Kb/s"
        getBinding().tvBitrateValue.text = "${stats.bitrateA} Kb/s"
        getBinding().tvDownLinkValue.text = stats.packetsLost.toString()
        getBinding().tvWidthValue.text = if (stats.video_width.isNotEmpty()) "${stats.video_width} px" else "NA"
        getBinding().tvHeightValue.text = if (stats.video_height.isNotEmpty()) "${stats.video_height} px" else "NA"
        getBinding().tvFPSValue.text = if (stats.frame_rate.isNotEmpty()) "${stats.frame_rate} fps" else "NA"
        getBinding().tvJitterVValue.text = stats.jitterV.toString()
        getBinding().tvJitterAValue.text = stats.jitterA.toString()
        // In this layout the shared downlink row shows the total packetsLost.
        getBinding().tvDownLink.text = getString(R.string.packets_lost)
        getBinding().tvDownLinkValue.text = stats.packetsLost.toString()
        getBinding().tvPacketsLostAValue.text = stats.packetsLostA.toString()
        getBinding().tvPacketsLostVValue.text = stats.packetsLostV.toString()

        // A tutor sees only bitrates, resolution, frame rate and total packets lost. Everyone else
        // sees per-track jitter and loss, with the total row hidden. Only the jitter and
        // packet-loss rows are shown again here; the FPS and video bitrate rows keep whatever
        // visibility they already had.
        if (mLiveSessionViewModel.isTutor()) {
            getBinding().tvJitterV.hideView()
            getBinding().tvJitterA.hideView()
            getBinding().tvJitterVValue.hideView()
            getBinding().tvJitterAValue.hideView()
            getBinding().tvPacketsLostV.hideView()
            getBinding().tvPacketsLostA.hideView()
            getBinding().tvPacketsLostAValue.hideView()
            getBinding().tvPacketsLostVValue.hideView()
        } else {
            getBinding().tvJitterV.makeVisible()
            getBinding().tvJitterA.makeVisible()
            getBinding().tvJitterVValue.makeVisible()
            getBinding().tvJitterAValue.makeVisible()
            getBinding().tvPacketsLostV.makeVisible()
            getBinding().tvPacketsLostA.makeVisible()
            getBinding().tvPacketsLostAValue.makeVisible()
            getBinding().tvPacketsLostVValue.makeVisible()
            getBinding().tvDownLink.hideView()
            getBinding().tvDownLinkValue.hideView()
        }
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        fun newInstance(): StatsDialogFragment {
            return StatsDialogFragment()
        }
    }
}
