package app.prefs

import co.valmera.app.data.model.jwplayer.HelpVideoData
import com.google.gson.reflect.TypeToken as a_2

// Captures the generic type ArrayList<HelpVideoData>.
class HelpVideoListToken : a_2<ArrayList<HelpVideoData>>()
