/*
 * Binds bottom_sheet_error: an image, a heading, a description and two call-to-action buttons,
 * each a LinearLayout with its own text. inflate creates the layout from
 * R.layout.bottom_sheet_error and passes it to bind. bind resolves all seven children in a fixed
 * order and stops at the first one missing.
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

public final class BottomSheetErrorBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivImage;
    public final TextView tvHeading;
    public final TextView tvDescription;
    public final LinearLayout btnCta1;
    public final TextView tvCta1;
    public final LinearLayout btnCta2;
    public final TextView tvCta2;

    /**
     * The constructor is public, so code outside bind can also build a binding from views it
     * already holds.
     */
    public BottomSheetErrorBinding(LinearLayout root, ImageView ivImage, TextView tvHeading, TextView tvDescription, LinearLayout btnCta1, TextView tvCta1, LinearLayout btnCta2, TextView tvCta2) {
        this.root = root;
        this.ivImage = ivImage;
        this.tvHeading = tvHeading;
        this.tvDescription = tvDescription;
        this.btnCta1 = btnCta1;
        this.tvCta1 = tvCta1;
        this.btnCta2 = btnCta2;
        this.tvCta2 = tvCta2;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout params from one and is not attached.
     */
    public static BottomSheetErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BottomSheetErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.bottom_sheet_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetErrorBinding bind(View rootView) {
        // id always holds the id of the lookup in progress. When a break leaves the block, the
        // exception below can name the exact view that was missing.
        int id;
        missingId: {
            id = R.id.iv_image;
            // ViewBindings.findChildViewById searches below the root and returns null instead of
            // throwing when the id is absent.
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tv_heading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.btn_cta1;
            LinearLayout btnCta1 = ViewBindings.findChildViewById(rootView, id);
            if (btnCta1 == null) {
                break missingId;
            }
            id = R.id.tv_cta1;
            TextView tvCta1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCta1 == null) {
                break missingId;
            }
            id = R.id.btn_cta2;
            LinearLayout btnCta2 = ViewBindings.findChildViewById(rootView, id);
            if (btnCta2 == null) {
                break missingId;
            }
            id = R.id.tv_cta2;
            TextView tvCta2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCta2 == null) {
                break missingId;
            }
            // Reached only when all seven views were found; the root must be a LinearLayout or the
            // cast throws.
            return new BottomSheetErrorBinding((LinearLayout) rootView, ivImage, tvHeading, tvDescription, btnCta1, tvCta1, btnCta2, tvCta2);
        }
        // Example: if tv_description is missing, the first two lookups succeed, id is
        // R.id.tv_description at the break, and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
