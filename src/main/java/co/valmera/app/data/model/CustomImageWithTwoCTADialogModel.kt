package co.valmera.app.data.model

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** What a dialog with an image and two buttons shows: texts, the image and each button's look. */
class CustomImageWithTwoCTADialogModel(
    var title: String? = null,
    @DrawableRes var image: Int? = null,
    var description: String? = null,
    var cta1: Cta? = null,
    var cta2: Cta? = null
) {
    /**
     * One button; ctaTextColor and ctaBackgroundColor are color ints, unlike image above, which is
     * a drawable resource id.
     */
    class Cta(
        var ctaTitle: String? = null,
        @ColorInt var ctaTextColor: Int? = null,
        var ctaBackgroundColorDrawable: Drawable? = null,
        @ColorInt var ctaBackgroundColor: Int? = null,
        var ctaVisibility: Boolean? = null
    )
}
