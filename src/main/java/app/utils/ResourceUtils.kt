package app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import app.deeplink.getDrawableCompat as drawableOf

/**
 * The import alias avoids resolving to this same method, which would call itself.
 */
object ResourceUtils {

    /** A drawable of the app's resources, or null without a context. */
    fun getDrawableCompat(drawableRes: Int, context: Context?): Drawable? = drawableOf(drawableRes, context)
}
