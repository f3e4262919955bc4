/*
 * Binds a layout whose only bound view is its LinearLayout root. inflate builds it detached, adds
 * it to the parent only when asked, and bind wraps the root.
 */
package co.valmera.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.april2019.ls.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAddBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * The constructor is public, so a caller can wrap an existing LinearLayout directly, skipping
     * bind's null check.
     */
    public ItemAddBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemAddBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAddBinding bind(View rootView) {
        // A null root fails fast with a NullPointerException naming the argument, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemAddBinding((LinearLayout) rootView);
    }
}
