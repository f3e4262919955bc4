/*
 * Wraps one options row. inflate creates layout_options_item, and bind keeps the root, also
 * exposed as llOptions, with the name text view found by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of layout_options_item.xml. */
public final class LayoutOptionsItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llOptions;
    public final TextView tvName;

    private LayoutOptionsItemBinding(LinearLayout root, LinearLayout llOptions, TextView tvName) {
        this.root = root;
        this.llOptions = llOptions;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutOptionsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the parent's layout params are used here. addView below attaches when asked and
        // fails on a null parent.
        View root = inflater.inflate(R.layout.layout_options_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOptionsItemBinding bind(View rootView) {
        // llOptions and root are the same object, so changes made through either apply to both.
        LinearLayout llOptions = (LinearLayout) rootView;
        TextView tvName = rootView.findViewById(R.id.tvName);
        return new LayoutOptionsItemBinding((LinearLayout) rootView, llOptions, tvName);
    }
}
