/*
 * Wraps the poster error layout's root LinearLayout. The single-argument inflate delegates with no
 * parent, and bind only casts the root without looking up children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of R.layout.layout_poster_error, with the views its callers use. */
public final class LayoutPosterErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;


    private LayoutPosterErrorBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutPosterErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout attributes. attachToParent false
        // keeps addView from running on the null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPosterErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_poster_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPosterErrorBinding bind(@NonNull View rootView) {
        // A root of another type throws ClassCastException.
        return new LayoutPosterErrorBinding((LinearLayout) rootView);
    }
}
