package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Drawable resources for the home cards; shape drawables come mutated so a tint stays on one view. */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable getDrawable(int drawableRes, Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable getShapeDrawable(int drawableRes, Context context) {
        // Drawables from one resource share state, so tinting an unmutated one would also tint the
        // others.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // A null drawable passes through as null.
        return drawable == null ? null : drawable.mutate();
    }
}
