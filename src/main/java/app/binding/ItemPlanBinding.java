/*
 * Wraps a plan row's root LinearLayout. inflate builds the layout and bind casts its root; the
 * constructor is public, so a binding can also wrap an existing LinearLayout directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of item_plan (a course price plan row); the plan editor binds only the root. */
public final class ItemPlanBinding implements ViewBinding {
    public final LinearLayout root;

    public ItemPlanBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemPlanBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        View root = layoutInflater.inflate(R.layout.item_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPlanBinding bind(View rootView) {
        return new ItemPlanBinding((LinearLayout) rootView);
    }
}
