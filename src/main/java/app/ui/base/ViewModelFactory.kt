/*
 * Creates view models from an injected map of classes to providers and logs the map on each
 * request. An exact class match comes first; otherwise the first entry in iteration order whose
 * class is a subtype of the requested one is used. A class with no match raises
 * IllegalArgumentException.
 */
package app.ui.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val providers: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        Log.v(ViewModelFactory::class.java.simpleName, "Received Map: \n ${providers.entries}");

        var creator: Provider<out ViewModel>? = providers[modelClass]
        if (creator == null) {
            // Fall back to the first registered subtype of the requested class
            for ((key, value) in providers) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        creator ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            // The generic cast is unchecked, so a type mismatch surfaces where the caller uses the
            // result. Other provider exceptions are wrapped in RuntimeException.
            return creator.get() as T
        } catch (e: ClassCastException) {
            throw e
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
