/*
 * Wraps the empty-data message layout. inflate creates it, and bind keeps the root, which doubles
 * as llNoData, plus the message text view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

public final class LayoutNoDataBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Not looked up by id; it is the root, so it is never null.
     */
    public final LinearLayout llNoData;
    public final TextView tvNoData;

    private LayoutNoDataBinding(LinearLayout root, LinearLayout llNoData, TextView tvNoData) {
        this.root = root;
        this.llNoData = llNoData;
        this.tvNoData = tvNoData;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNoDataBinding bind(View rootView) {
        LinearLayout llNoData = (LinearLayout) rootView;
        // Stored unchecked, so a layout without tvNoData yields a null field and a
        // NullPointerException only when a caller uses it.
        TextView tvNoData = rootView.findViewById(R.id.tvNoData);
        return new LayoutNoDataBinding((LinearLayout) rootView, llNoData, tvNoData);
    }
}
