package player

import androidx.media3.common.TrackSelectionOverride

// The last three values are accepted but not stored
class TrackItem(
    var trackLabel: String = "",
    var trackIndex: Int = -1,
    var selectionOverride: TrackSelectionOverride,
    extraIndex: Int? = null,
    extraLabel: String? = null,
    extraInfo: String? = null
)
