/*
 * Binds the loading layout, exposing its ConstraintLayout root, a loading ImageView and a network
 * name TextView. There is no inflate method, so callers supply an already inflated view. bind
 * checks the two child ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final TextView networkNameText;

    public LoadingBinding(@NonNull ConstraintLayout root, @NonNull ImageView loadingImage,
            @NonNull ConstraintLayout layout, @NonNull TextView networkNameText) {
        this.root = root;
        this.loadingImage = loadingImage;
        this.networkNameText = networkNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.ivLoading;
            ImageView loadingImage = ViewBindings.findChildViewById(view, id);
            if (loadingImage == null) {
                break missingId;
            }

            // The root view is cast once and reused as the layout argument below, so the layout
            // parameter and the root are the same object.
            ConstraintLayout root = (ConstraintLayout) view;

            id = R.id.tvNetworkName;
            TextView networkNameText = ViewBindings.findChildViewById(view, id);
            if (networkNameText == null) {
                break missingId;
            }

            return new LoadingBinding(root, loadingImage, root, networkNameText);
        }
        // For example, with ivLoading present but tvNetworkName absent, id here is
        // R.id.tvNetworkName and its resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
