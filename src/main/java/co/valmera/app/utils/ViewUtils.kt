package co.valmera.app.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** View helpers: image loading (Glide), server hex colours with a fallback, sizes and touch. */
object ViewUtils {

    // ---- colours ----

    /** The colour of a "#RRGGBB"/"#AARRGGBB" string, or [defaultColor] when it is empty or not a colour. */
    private fun parseColor(hex: String?, defaultColor: Int): Int {
        if (hex.isNullOrBlank()) return defaultColor
        return try {
            Color.parseColor(hex.trim())
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    private fun parseColor(hex: String?, defaultHex: String): Int = parseColor(hex, Color.parseColor(defaultHex))

    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun getColorCompat(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun getColorRes(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun setTextColor(view: TextView?, color: String?, defaultColor: Int) = view?.setTextColor(parseColor(color, defaultColor))

    fun setTextColor(view: TextView?, color: String?, defaultColor: String) = view?.setTextColor(parseColor(color, defaultColor))

    fun setTextColorSafe(view: TextView?, color: String?, defaultColor: Int) = setTextColor(view, color, defaultColor)

    fun setTextColorSafe(view: TextView?, color: String?, defaultColor: String) = setTextColor(view, color, defaultColor)

    fun setTextColorOrDefault(view: TextView?, colorString: String?, defaultColor: Int) = setTextColor(view, colorString, defaultColor)

    fun setTextColorOrDefault(view: TextView?, colorString: String?, defaultColor: String) = setTextColor(view, colorString, defaultColor)

    fun setTextColorFromHex(view: TextView?, color: String?, defaultColor: String) = setTextColor(view, color, defaultColor)

    fun applyTextColor(view: TextView?, color: String?, defaultColor: String) = setTextColor(view, color, defaultColor)

    fun applyColor(view: TextView?, color: String?, defaultColor: Int) = setTextColor(view, color, defaultColor)

    /** Text colour and the tint of the text's compound drawables. */
    fun setTextColors(view: TextView, textColor: String, drawableColor: String) {
        view.setTextColor(parseColor(textColor, Color.BLACK))
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(parseColor(drawableColor, Color.BLACK)))
    }

    fun setBackgroundColor(view: View?, color: String?, defaultColor: Int) = view?.setBackgroundColor(parseColor(color, defaultColor))

    fun setBgColor(view: View?, color: String?, defaultColor: Int) = setBackgroundColor(view, color, defaultColor)

    fun setBackgroundColorOrDefault(view: View?, bgHex: String?, defaultColor: Int) = setBackgroundColor(view, bgHex, defaultColor)

    fun setBackgroundColorOrDefault(view: View?, bgHex: String?, defaultColor: String) =
        view?.setBackgroundColor(parseColor(bgHex, defaultColor))

    fun setCardBackgroundColor(view: CardView?, color: String?, defaultColor: String) =
        view?.setCardBackgroundColor(parseColor(color, defaultColor))

    /** Tints the view's own background shape. */
    fun setLabelBackground(view: View?, color: String?, defaultColor: String) {
        view?.background?.mutate()?.setTint(parseColor(color, defaultColor))
    }

    fun setTintOrDefault(view: ImageView?, color: String?, defaultColor: String) = view?.setColorFilter(parseColor(color, defaultColor))

    /** Tints [drawable] with the colour (or the default) and sets it as the view's background. */
    fun setBackgroundTintOrDefault(drawable: Drawable?, view: View?, colorString: String?, defaultColor: Int) {
        if (drawable == null || view == null) return
        val tinted = drawable.mutate()
        tinted.setTint(parseColor(colorString, defaultColor))
        view.background = tinted
    }

    fun applyBackgroundTint(drawable: Drawable?, view: View?, color: String?, defaultColor: Int) =
        setBackgroundTintOrDefault(drawable, view, color, defaultColor)

    fun applyBackgroundTint(drawable: Drawable?, view: View?, color: String?, defaultColor: String) =
        setBackgroundTintOrDefault(drawable, view, color, parseColor(defaultColor, Color.TRANSPARENT))

    fun setBgDrawable(drawable: Drawable?, view: View?, color: String?, defaultColor: Int) =
        setBackgroundTintOrDefault(drawable, view, color, defaultColor)

    fun setTintedBackground(drawable: Drawable?, view: View?, color: String?, defaultColor: Int) =
        setBackgroundTintOrDefault(drawable, view, color, defaultColor)

    fun setBackgroundWithColor(drawable: Drawable?, view: View?, color: String?, defaultColor: String) =
        applyBackgroundTint(drawable, view, color, defaultColor)

    fun setDrawableColor(drawable: Drawable?, color: Int) {
        drawable?.mutate()?.setTint(color)
    }

    fun setTint(drawable: Drawable?, color: Int) = setDrawableColor(drawable, color)

    // ---- sizes, scrolling, touch ----

    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun setNestedScrollingEnabled(view: View, enabled: Boolean) = ViewCompat.setNestedScrollingEnabled(view, enabled)

    /** Blocks (or unblocks) touches on the view and everything inside it. */
    @JvmStatic
    fun setTouchBlocked(view: View, blocked: Boolean) {
        view.isEnabled = !blocked
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setTouchBlocked(view.getChildAt(i), blocked)
        }
    }

    // ---- strings ----

    /** "card_screen" style click source of an event. */
    fun buildClickSource(first: String?, second: String?): String =
        listOf(first, second).filter { !it.isNullOrEmpty() }.joinToString("_")

    fun valueOrDefault(value: String?, defaultValue: String): String = if (value.isNullOrEmpty()) defaultValue else value

    fun toSourceType(sourceType: String): String = sourceType

    // ---- name placeholders ----

    /** A circle of [colorHex] with the name's initials in white. */
    private class InitialsDrawable(name: String?, colorHex: String) : Drawable() {
        private val initials = CurrencyFormatter.getInstance().getInitials(name)
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = parseColor(colorHex, Color.GRAY) }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val size = bounds.width().coerceAtMost(bounds.height()).toFloat()
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size / 2, circlePaint)
            textPaint.textSize = size * 0.4f
            val y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(initials, bounds.exactCenterX(), y, textPaint)
        }

        override fun setAlpha(alpha: Int) {
            circlePaint.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circlePaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    private const val NAME_COLOR = "#1E88F5"

    fun getInitialsPlaceholder(name: String?, colorHex: String): Drawable = InitialsDrawable(name, colorHex)

    fun getAvatarPlaceholder(name: String?, colorHex: String): Drawable = InitialsDrawable(name, colorHex)

    fun getNameDrawable(name: String?, colorHex: String): Drawable = InitialsDrawable(name, colorHex)

    fun setPhoto(imageView: ImageView?, name: String?) = imageView?.setImageDrawable(InitialsDrawable(name, NAME_COLOR))

    // ---- image loading ----

    fun loadImage(imageView: ImageView?, url: String?, placeholder: Drawable? = null) {
        if (imageView == null) return
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    // loadImage(view, url, null): no placeholder (a bare null fits both the Drawable and the name overloads)
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Nothing?) = loadImage(imageView, url, placeholder as Drawable?)

    fun loadImage(imageView: ImageView?, url: String?, placeholderRes: Int) {
        if (imageView == null) return
        Glide.with(imageView).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView)
    }

    /** Loads [url], showing the name's initials until it loads or when it fails; [callback] gets (success, name). */
    fun loadImage(imageView: ImageView?, url: String?, name: String?, callback: ((Boolean, String) -> Unit)? = null) {
        if (imageView == null) return
        val placeholder = InitialsDrawable(name, NAME_COLOR)
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    callback?.invoke(false, name ?: "")
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    callback?.invoke(true, name ?: "")
                    return false
                }
            })
            .into(imageView)
    }

    fun loadImageWithPlaceholder(imageView: ImageView?, url: String?, placeholderRes: Int) = loadImage(imageView, url, placeholderRes)

    fun loadImageWithName(imageView: ImageView?, url: String?, name: String?) = loadImage(imageView, url, name)

    fun loadAvatar(imageView: ImageView?, url: String?, name: String?) = loadImage(imageView, url, name)

    fun loadProfileImage(imageView: ImageView?, url: String?, name: String?) = loadImage(imageView, url, name)

    fun loadCircularImage(imageView: ImageView?, url: String?, name: String?) {
        if (imageView == null) return
        val placeholder = InitialsDrawable(name, NAME_COLOR)
        Glide.with(imageView).load(url).circleCrop().placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadGlideImage(imageView: ImageView?, url: String?, placeholder: Drawable?) = loadImage(imageView, url, placeholder)

    fun loadIcon(imageView: ImageView?, url: String?) = loadImage(imageView, url, null as Drawable?)

    fun loadBackgroundImage(imageView: ImageView?, url: String?) {
        if (imageView == null) return
        Glide.with(imageView).load(url).centerCrop().into(imageView)
    }

    fun setImage(imageView: ImageView?, url: String?, placeholder: Drawable?) = loadImage(imageView, url, placeholder)

    /** Centre-cropped image with corners of [radiusDp]. */
    fun loadRoundedImage(imageView: ImageView?, url: String?, placeholder: Drawable?, radiusDp: Float) {
        if (imageView == null) return
        Glide.with(imageView).load(url).transform(CenterCrop(), RoundedCorners(dpToPx(radiusDp).coerceAtLeast(1)))
            .placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadImageWithCorners(imageView: ImageView?, url: String?, placeholder: Drawable?, radiusDp: Float) =
        loadRoundedImage(imageView, url, placeholder, radiusDp)
}
