package co.valmera.app.data.model.hms

/**
 * The stats of a live class stream (100ms) shown to a student: video size, frame rate and dropped frames
 * (HLS), bitrates in Kbps, packets lost and jitter (WebRTC; V for video, A for audio).
 */
class HMSStudentStats {
    /**
     * These are not annotated. The numbers start at 0 or 0.0, which cannot be told apart from a
     * real zero reading.
     */
    var video_width: String? = null
    var video_height: String? = null
    var frame_rate: String? = null
    var dropped_frames: String? = null
    var bitrate: Double = 0.0
    var bitrateV: Double = 0.0
    var bitrateA: Double = 0.0
    var packetsLost: Int = 0
    var packetsLostV: Int = 0
    var packetsLostA: Int = 0
    var jitterV: Double = 0.0
    var jitterA: Double = 0.0
}
