/*
 * Holds the views of a card item: a LinearLayout root with an image, a heading and a subheading.
 * An instance comes from inflate or bind. Unlike bindings that accept null lookups, bind confirms
 * all three children exist, stopping at the first one missing. It throws an exception that names
 * it, so every built card has non-null fields.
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

public final class ItemCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivImage;
    public final TextView tvHeading;
    public final TextView tvSubHeading;

    /**
     * Being public, this constructor skips the presence checks that bind performs.
     */
    public ItemCardBinding(LinearLayout root, ImageView ivImage, TextView tvHeading, TextView tvSubHeading) {
        this.root = root;
        this.ivImage = ivImage;
        this.tvHeading = tvHeading;
        this.tvSubHeading = tvSubHeading;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemCardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the card's own root, which bind expects; a true
        // attachToParent needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, on a break, it identifies the view that was
            // not found.
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tv_heading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }
            // For example, with image and heading present but no tv_sub_heading, the block breaks
            // here and the exception names tv_sub_heading.
            id = R.id.tv_sub_heading;
            TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeading == null) {
                break missingId;
            }
            return new ItemCardBinding((LinearLayout) rootView, ivImage, tvHeading, tvSubHeading);
        }
        // Only reached through a break, so id always holds the failing id at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
