package app.deeplink

import android.content.Context
import android.graphics.drawable.Drawable

/** A drawable of the app's resources, or null without a context. */
fun getDrawableCompat(drawableRes: Int, context: Context?): Drawable? = ErrorLogger.getDrawable(drawableRes, context)
