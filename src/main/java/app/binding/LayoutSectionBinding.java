package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the section included in fragment_resources.xml (layout_section). */
public final class LayoutSectionBinding implements ViewBinding {
    public final LinearLayout root;

    private LayoutSectionBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutSectionBinding bind(View rootView) {
        return new LayoutSectionBinding((LinearLayout) rootView);
    }
}
