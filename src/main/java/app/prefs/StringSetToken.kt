package app.prefs

import rq.a_2

// Captures the generic type HashSet<String>.
class StringSetToken : a_2<HashSet<String>>()
