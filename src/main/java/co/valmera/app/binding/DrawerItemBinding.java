/*
 * Gives typed access to a drawer row's views under a LinearLayout root: the new-badge text and
 * marker, the icon and the name. inflate builds the row, and bind looks up the four child views.
 */
package co.valmera.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of drawer_item.xml. */
public final class DrawerItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvNewBadge;
    public final View newBadge;
    public final ImageView ivIcon;
    public final TextView tvName;

    /**
     * The constructor is private, so instances come only from bind.
     */
    private DrawerItemBinding(LinearLayout root, TextView tvNewBadge, View newBadge, ImageView ivIcon, TextView tvName) {
        this.root = root;
        this.tvNewBadge = tvNewBadge;
        this.newBadge = newBadge;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DrawerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added to the parent only when asked, so bind always
        // receives the row itself.
        View root = inflater.inflate(R.layout.drawer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawerItemBinding bind(View rootView) {
        // These lookups are unchecked. Any of the four ids missing from the layout leaves its
        // field null instead of failing here.
        TextView tvNewBadge = rootView.findViewById(R.id.tv_new_badge);
        View newBadge = rootView.findViewById(R.id.new_badge);
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        // The cast throws if the row's root is not a LinearLayout.
        return new DrawerItemBinding((LinearLayout) rootView, tvNewBadge, newBadge, ivIcon, tvName);
    }
}
