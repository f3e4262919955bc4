/*
 * Resolves five TextViews (heading, sub heading, description and two emblem views) and bundles
 * them with the layout's LinearLayout root. inflate builds the tree without attaching it, adds it
 * to the parent only on request, and then calls bind. bind checks each id in turn and throws with
 * the resource name of the first one missing. The public constructor also allows building an
 * instance from views already in hand.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.april2019.ls.R;

/** View binding of R.layout.terms_and_condition. */
public final class TermsAndConditionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView subHeading;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView emblem1View;

    @NonNull
    public final TextView emblem2View;

    /**
     * Public, so a caller can build an instance from views it already holds. Doing so skips the id
     * checks that bind performs.
     */
    public TermsAndConditionBinding(@NonNull LinearLayout root, @NonNull TextView heading, @NonNull TextView subHeading, @NonNull TextView description, @NonNull TextView emblem1View, @NonNull TextView emblem2View) {
        this.root = root;
        this.heading = heading;
        this.subHeading = subHeading;
        this.description = description;
        this.emblem1View = emblem1View;
        this.emblem2View = emblem2View;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout root and not the parent. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.terms_and_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsAndConditionBinding bind(@NonNull View view) {
        int id;
        // id is updated before each search, so a break leaves it holding the first missing view's
        // id for the message below.
        missingId: {
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(view, id);
            if (heading == null) {
                break missingId;
            }
            id = R.id.sub_heading;
            TextView subHeading = ViewBindings.findChildViewById(view, id);
            if (subHeading == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.emblem1_view;
            TextView emblem1View = ViewBindings.findChildViewById(view, id);
            if (emblem1View == null) {
                break missingId;
            }
            id = R.id.emblem2_view;
            TextView emblem2View = ViewBindings.findChildViewById(view, id);
            if (emblem2View == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new TermsAndConditionBinding((LinearLayout) view, heading, subHeading, description, emblem1View, emblem2View);
        }
        // For example, a layout without emblem2_view gets through four lookups and then fails with
        // a message ending in id/emblem2_view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
