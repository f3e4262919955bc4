/*
 * Gives typed access to the item_resource layout: a LinearLayout root holding the resource-title
 * TextView. It is obtained through inflate or bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

public final class ItemResourceBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvResourceTitle;

    private ItemResourceBinding(LinearLayout root, TextView tvResourceTitle) {
        this.root = root;
        this.tvResourceTitle = tvResourceTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemResourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the item itself. Adding it afterwards honours
        // attachToParent.
        View root = inflater.inflate(R.layout.item_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemResourceBinding bind(View rootView) {
        TextView tvResourceTitle = rootView.findViewById(R.id.tvResourceTitle);
        // The cast throws if the root is not a LinearLayout. tvResourceTitle is null when that id
        // is absent from the layout.
        return new ItemResourceBinding((LinearLayout) rootView, tvResourceTitle);
    }
}
