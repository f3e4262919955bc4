/*
 * Wraps the footer layout. inflate creates it, and bind resolves the footer view by id and keeps
 * it with the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of layout_footer.xml. */
public final class LayoutFooterBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Typed as plain View, so bind accepts whatever view class carries footer_view. It is null if
     * that id is absent.
     */
    public final View footerView;

    private LayoutFooterBinding(LinearLayout root, View footerView) {
        this.root = root;
        this.footerView = footerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, which needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.layout_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFooterBinding bind(View rootView) {
        View footerView = rootView.findViewById(R.id.footer_view);
        return new LayoutFooterBinding((LinearLayout) rootView, footerView);
    }
}
