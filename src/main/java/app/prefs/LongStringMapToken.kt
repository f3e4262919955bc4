package app.prefs

import com.google.gson.reflect.TypeToken as a_2

// Captures the generic type HashMap<Long, String>.
class LongStringMapToken : a_2<HashMap<Long, String>>()
