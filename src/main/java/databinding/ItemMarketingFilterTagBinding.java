/*
 * Wraps an inflated item_marketing_filter_tag view, whose root must be a FrameLayout, and exposes
 * its tag text view. inflate creates the view and bind wraps one that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of R.layout.item_marketing_filter_tag, with the views its callers use. */
public final class ItemMarketingFilterTagBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvTag;

    private ItemMarketingFilterTagBinding(@NonNull FrameLayout rootView) {
        this.root = rootView;
        tvTag = rootView.findViewById(R.id.tv_tag);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMarketingFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its XML and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketingFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout params and never attaches here. Attaching is
        // a separate addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_marketing_filter_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketingFilterTagBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given root is not a FrameLayout.
        return new ItemMarketingFilterTagBinding((FrameLayout) rootView);
    }
}
