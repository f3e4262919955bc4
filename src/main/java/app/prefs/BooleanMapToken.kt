package app.prefs

import rq.a_2

// Captures the generic type Map<String, Boolean>.
class BooleanMapToken : a_2<Map<String, Boolean>>()
