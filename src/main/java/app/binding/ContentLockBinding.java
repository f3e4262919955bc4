/*
 * Binds the content_lock layout: a close image and a lock-time text under a LinearLayout root.
 * inflate creates the layout and bind resolves the views by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

public final class ContentLockBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final TextView tvLockTime;

    private ContentLockBinding(LinearLayout root, ImageView closeButton, TextView tvLockTime) {
        this.root = root;
        this.closeButton = closeButton;
        this.tvLockTime = tvLockTime;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout params; the view is added to it only when attachToParent is
     * true, which then needs a non-null parent.
     */
    public static ContentLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are unchecked: if either id is absent from the layout, its field is null instead of
     * an exception being thrown. The root must be a LinearLayout.
     */
    public static ContentLockBinding bind(View rootView) {
        ImageView closeButton = rootView.findViewById(R.id.closeButton);
        TextView tvLockTime = rootView.findViewById(R.id.tvLockTime);
        return new ContentLockBinding((LinearLayout) rootView, closeButton, tvLockTime);
    }
}
