package app.prefs

import com.google.gson.reflect.TypeToken

// Captures the generic type HashMap<Long, String>.
class LongStringMapToken : TypeToken<HashMap<Long, String>>()
