/*
 * Binds the two_cta_dialog layout: an image, a title, a description, and two text views cta1 and
 * cta2 under a LinearLayout root. inflate creates the tree detached and attaches it only when
 * asked. bind checks the five children in order and throws with the resource name of the first one
 * not found. The public constructor allows building an instance without those checks.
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

public final class TwoCtaDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final TextView cta1;
    public final TextView cta2;

    /**
     * Public, so callers can assemble an instance from existing views without the id checks in
     * bind.
     */
    public TwoCtaDialogBinding(LinearLayout root, ImageView image, TextView title, TextView description, TextView cta1, TextView cta2) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.description = description;
        this.cta1 = cta1;
        this.cta2 = cta2;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent, so the root's XML layout_ attributes are not turned into layout params.
     */
    public static TwoCtaDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TwoCtaDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so bind receives the LinearLayout root. parent must
        // be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.two_cta_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoCtaDialogBinding bind(View rootView) {
        int id;
        // Each step sets id before searching, so after a break it names the first missing view.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.cta1;
            TextView cta1 = ViewBindings.findChildViewById(rootView, id);
            if (cta1 == null) {
                break missingId;
            }
            id = R.id.cta2;
            TextView cta2 = ViewBindings.findChildViewById(rootView, id);
            if (cta2 == null) {
                break missingId;
            }
            // Reached only when all five views are found. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new TwoCtaDialogBinding((LinearLayout) rootView, image, title, description, cta1, cta2);
        }
        // For example, with image and title present but description absent, the search stops there
        // and the message ends in id/description.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
