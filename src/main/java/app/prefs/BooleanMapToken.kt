package app.prefs

import com.google.gson.reflect.TypeToken

// Captures the generic type Map<String, Boolean>.
class BooleanMapToken : TypeToken<Map<String, Boolean>>()
