/*
 * Wraps the bottom space layout's root as a plain View, so any root type is accepted and no
 * children are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of layout_bottom_space.xml. */
public final class LayoutBottomSpaceBinding implements ViewBinding {
    public final View root;

    private LayoutBottomSpaceBinding(View root) {
        this.root = root;

    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LayoutBottomSpaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below; with attachToParent true, a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_bottom_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomSpaceBinding bind(View rootView) {

        // The cast to View never fails, and a null rootView is stored as is.
        return new LayoutBottomSpaceBinding((View) rootView);
    }
}
