package app.prefs

import com.google.gson.reflect.TypeToken as a_2

// Captures the generic type Map<String, Boolean>.
class BooleanMapToken : a_2<Map<String, Boolean>>()
