package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the header included in fragment_resources.xml (layout_header). */
public final class LayoutHeaderBinding implements ViewBinding {
    public final LinearLayout root;

    private LayoutHeaderBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutHeaderBinding bind(View rootView) {
        return new LayoutHeaderBinding((LinearLayout) rootView);
    }
}
