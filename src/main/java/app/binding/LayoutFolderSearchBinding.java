/*
 * Gives a folder search bar's root, text field and option icon as final fields. inflate creates
 * the layout and bind resolves the two children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

public final class LayoutFolderSearchBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * This is the same object as root; bind does not look it up by id.
     */
    public final LinearLayout searchContainer;
    public final EditText etSearch;
    public final ImageView searchOption;

    private LayoutFolderSearchBinding(LinearLayout root, LinearLayout searchContainer, EditText etSearch, ImageView searchOption) {
        this.root = root;
        this.searchContainer = searchContainer;
        this.etSearch = etSearch;
        this.searchOption = searchOption;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutFolderSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_folder_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFolderSearchBinding bind(View rootView) {
        // Casting the root rather than calling findViewById means this is never null and always
        // equals root.
        LinearLayout searchContainer = (LinearLayout) rootView;
        // etSearch and searchOption are null if those ids are missing, and nothing checks them.
        EditText etSearch = rootView.findViewById(R.id.etSearch);
        ImageView searchOption = rootView.findViewById(R.id.searchOption);
        return new LayoutFolderSearchBinding((LinearLayout) rootView, searchContainer, etSearch, searchOption);
    }
}
