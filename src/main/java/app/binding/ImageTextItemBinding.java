/*
 * Binds a small item layout with one image and two text views, keeping only the root and the image
 * as fields. There is no inflate method, so callers inflate the layout themselves and pass its
 * root to bind, which needs all three children to exist.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.april2019.ls.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivImage;

    public ImageTextItemBinding(ConstraintLayout root, ConstraintLayout container, ImageView ivImage, TextView tvTitle,
            TextView tvDescription) {
        this.root = root;
        this.ivImage = ivImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageTextItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException first; the same object is then passed as both root and
            // container.
            ConstraintLayout container = (ConstraintLayout) rootView;
            ImageView ivImage;
            TextView tvTitle;
            TextView tvDescription;
            // These IDs do not match the field names: the image is R.id.imageView2, the title
            // R.id.textView6 and the description R.id.textView8.
            id = R.id.imageView2;
            ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.textView6;
            tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.textView8;
            tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            return new ImageTextItemBinding((ConstraintLayout) rootView, container, ivImage, tvTitle, tvDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
