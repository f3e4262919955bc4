/*
 * Wraps the test_saved layout, exposing its done button, close icon and title under the
 * LinearLayout root. inflate builds it detached and attaches it on request, and bind collects the
 * three children with findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

public final class TestSavedBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnDone;
    public final ImageView ivClose;
    public final TextView tvTitle;

    private TestSavedBinding(LinearLayout root, Button btnDone, ImageView ivClose, TextView tvTitle) {
        this.root = root;
        this.btnDone = btnDone;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TestSavedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so bind receives the layout root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.test_saved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestSavedBinding bind(View rootView) {
        // findViewById gives null for an absent id and no exception is raised here, so a missing
        // view only surfaces when its field is used.
        Button btnDone = rootView.findViewById(R.id.btnDone);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        return new TestSavedBinding((LinearLayout) rootView, btnDone, ivClose, tvTitle);
    }
}
