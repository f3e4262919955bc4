package app.prefs

import com.google.gson.reflect.TypeToken

// Captures the generic type HashSet<String>.
class StringSetToken : TypeToken<HashSet<String>>()
