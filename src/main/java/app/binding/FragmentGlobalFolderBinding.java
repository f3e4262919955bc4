/*
 * Holds the views of the global folder screen: a back icon, title, an included search bar, a
 * divider, a content area with a folder list, an included empty-state layout and a done button.
 * Only the three-argument inflate exists, so callers either inflate through it or pass an existing
 * root to bind. bind resolves every view up front and hands them to the private constructor. The
 * two included layouts are exposed as their own binding objects rather than as raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

public final class FragmentGlobalFolderBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    /**
     * Wraps the included search layout's root, so its inner views are reached through this nested
     * binding.
     */
    public final LayoutFolderSearchBinding layoutSearch;
    public final View searchDivider;
    public final LinearLayout contentLayout;
    public final RecyclerView rvFolders;
    public final LayoutNoDataBinding layoutNoData;
    public final Button btnDone;

    private FragmentGlobalFolderBinding(LinearLayout root, ImageView ivBack, TextView tvTitle,
            LayoutFolderSearchBinding layoutSearch, View searchDivider, LinearLayout contentLayout,
            RecyclerView rvFolders, LayoutNoDataBinding layoutNoData, Button btnDone) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.layoutSearch = layoutSearch;
        this.searchDivider = searchDivider;
        this.contentLayout = contentLayout;
        this.rvFolders = rvFolders;
        this.layoutNoData = layoutNoData;
        this.btnDone = btnDone;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentGlobalFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated LinearLayout, not the parent; a true
        // attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_global_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGlobalFolderBinding bind(View rootView) {
        // Java evaluates these arguments left to right, so the LinearLayout cast runs first and a
        // wrong root type throws ClassCastException before any lookup; ids found missing simply
        // pass null.
        return new FragmentGlobalFolderBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ivBack),
                rootView.findViewById(R.id.tvTitle),
                LayoutFolderSearchBinding.bind(rootView.findViewById(R.id.layoutSearch)),
                rootView.findViewById(R.id.searchDivider),
                rootView.findViewById(R.id.contentLayout),
                rootView.findViewById(R.id.rvFolders),
                LayoutNoDataBinding.bind(rootView.findViewById(R.id.layoutNoData)),
                rootView.findViewById(R.id.btnDone));
    }
}
