package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Loads a drawable resource with the context's theme. */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * The result may be null because ContextCompat.getDrawable is nullable; check it before use.
     */
    public static Drawable getDrawable(int drawableRes, Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
