/*
 * Binds the roadblock overlay: a FrameLayout root holding an image and a close icon. Both inflate
 * overloads end in bind, which requires both views and throws for the first one missing. The
 * single-argument inflate passes no parent and never attaches.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.april2019.ls.R;

/**
 * Fields are final and assigned once. The public constructor does not check its arguments, so only
 * bind guarantees that the fields are non-null.
 */
public final class RoadblockBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView ivImage;
    public final ImageView ivClose;

    public RoadblockBinding(FrameLayout root, ImageView ivImage, ImageView ivClose) {
        this.root = root;
        this.ivImage = ivImage;
        this.ivClose = ivClose;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static RoadblockBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so that the root stays the FrameLayout for bind. parent must be non-null
     * when attachToParent is true.
     */
    public static RoadblockBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.roadblock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoadblockBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, and a break skips the return and jumps to the throw.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            return new RoadblockBinding((FrameLayout) rootView, ivImage, ivClose);
        }
        // Example: if iv_image is found but iv_close is not, id is R.id.iv_close here, so the
        // message names the close icon.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
