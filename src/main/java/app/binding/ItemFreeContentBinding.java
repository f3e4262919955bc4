/*
 * Holds the views of a free content item: a LinearLayout root with a thumbnail image and a
 * heading. Both inflate methods lead to bind. bind requires both children to be present and
 * otherwise throws NullPointerException naming the first missing one. A finished instance
 * therefore always has both views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.april2019.ls.R;

public final class ItemFreeContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivThumbnail;
    public final TextView tvHeading;

    /**
     * Public and unchecked, unlike bind, so callers constructing directly must supply non-null
     * views themselves.
     */
    public ItemFreeContentBinding(LinearLayout root, ImageView ivThumbnail, TextView tvHeading) {
        this.root = root;
        this.ivThumbnail = ivThumbnail;
        this.tvHeading = tvHeading;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemFreeContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemFreeContentBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root, not the parent, lets bind cast it to LinearLayout.
        View root = layoutInflater.inflate(R.layout.item_free_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFreeContentBinding bind(View rootView) {
        int id;
        missingId: {
            // Thumbnail is checked first, so if both views are missing the exception names
            // iv_thumbnail.
            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }
            // Reached only when the thumbnail exists; on failure id now names tv_heading.
            id = R.id.tv_heading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }
            return new ItemFreeContentBinding((LinearLayout) rootView, ivThumbnail, tvHeading);
        }
        // The resource lookup turns the numeric id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
