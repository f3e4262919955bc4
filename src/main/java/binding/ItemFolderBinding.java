/*
 * Gives typed access to the item_folder layout: a LinearLayout root holding the folder-name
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

public final class ItemFolderBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvFolderName;

    /**
     * The constructor is private, so instances come only from bind.
     */
    private ItemFolderBinding(LinearLayout root, TextView tvFolderName) {
        this.root = root;
        this.tvFolderName = tvFolderName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to the parent by hand when asked. This way
        // bind always receives the item's own root, not the parent.
        View root = inflater.inflate(R.layout.item_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFolderBinding bind(View rootView) {
        TextView tvFolderName = rootView.findViewById(R.id.tvFolderName);
        // The root must be a LinearLayout or the cast throws. A missing tvFolderName is not
        // checked and leaves the field null.
        return new ItemFolderBinding((LinearLayout) rootView, tvFolderName);
    }
}
