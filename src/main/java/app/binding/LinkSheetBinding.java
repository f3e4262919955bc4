/*
 * Inflates or wraps the add-link sheet and exposes its close icon. Both inflate paths end in bind,
 * which requires the icon to exist and fails at once if it does not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of link_sheet.xml: the add-link bottom sheet. */
public final class LinkSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivClose;

    private LinkSheetBinding(LinearLayout root, ImageView ivClose) {
        this.root = root;
        this.ivClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attach false so that the returned view is the sheet's own root and not parent,
     * then adds it by hand. When attachToParent is true, parent must be non-null or addView throws
     * NullPointerException.
     */
    public static LinkSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.link_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no parent, the inflated root gets no layout params from a parent and is never attached.
     */
    public static LinkSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinkSheetBinding bind(View rootView) {
        ImageView ivClose = find(rootView, R.id.iv_close);
        return new LinkSheetBinding((LinearLayout) rootView, ivClose);
    }

    /**
     * Fails fast instead of returning null: a missing id throws NullPointerException whose message
     * carries the full resource name from getResourceName.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
