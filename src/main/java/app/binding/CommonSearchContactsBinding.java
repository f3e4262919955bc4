/*
 * Wraps an already inflated search box root as a LinearLayout without binding any child view.
 * There is no inflate, so bind needs a view from an existing hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the contact search box included in fragment_select_contacts.xml (common_search_contacts). */
public final class CommonSearchContactsBinding implements ViewBinding {
    public final LinearLayout root;

    private CommonSearchContactsBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The cast throws ClassCastException if the view is not a LinearLayout.
     */
    public static CommonSearchContactsBinding bind(View rootView) {
        return new CommonSearchContactsBinding((LinearLayout) rootView);
    }
}
