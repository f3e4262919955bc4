/*
 * Exposes the tests screen's empty-state views for a caller that inflates the layout itself, since
 * only bind is offered. bind resolves the create-test container and button by id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of layout_create_test_empty.xml (the tests screen's empty state). */
public final class LayoutCreateTestEmptyBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llCreateTest;
    public final Button btnCreateTest;

    private LayoutCreateTestEmptyBinding(LinearLayout root, LinearLayout llCreateTest, Button btnCreateTest) {
        this.root = root;
        this.llCreateTest = llCreateTest;
        this.btnCreateTest = btnCreateTest;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutCreateTestEmptyBinding bind(View rootView) {
        // Lookups that miss return null and are stored unchecked. A root other than LinearLayout
        // throws ClassCastException.
        return new LayoutCreateTestEmptyBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ll_create_test),
                rootView.findViewById(R.id.btn_create_test));
    }
}
