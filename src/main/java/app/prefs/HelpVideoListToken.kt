package app.prefs

import co.valmera.app.data.model.jwplayer.HelpVideoData
import com.google.gson.reflect.TypeToken

// Captures the generic type ArrayList<HelpVideoData>.
class HelpVideoListToken : TypeToken<ArrayList<HelpVideoData>>()
