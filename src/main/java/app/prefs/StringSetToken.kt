package app.prefs

import com.google.gson.reflect.TypeToken as a_2

// Captures the generic type HashSet<String>.
class StringSetToken : a_2<HashSet<String>>()
