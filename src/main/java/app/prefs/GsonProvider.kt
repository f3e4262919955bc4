package app.prefs

import com.google.gson.Gson
import app.functions.NullaryFunction

// Supplies a new Gson instance when invoked.
object GsonProvider : NullaryFunction<Gson> {
    /**
     * Each call builds a new default Gson; no instance is shared.
     */
    override fun invoke(): Gson {
        return Gson()
    }
}
