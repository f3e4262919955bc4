/*
 * Holds the views of the posters screen: a LinearLayout root with a tags RecyclerView, an included
 * error layout and a posters RecyclerView. The inflate methods end in bind. bind casts the root
 * and passes it to the private constructor, which finds each child once. The error block is
 * exposed as its own binding object built from the view under error_layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.LayoutPosterErrorBinding;
import co.april2019.ls.R;

/** View binding of R.layout.fragment_posters, with the views its callers use. */
public final class FragmentPostersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView tagsRecycler;

    @NonNull
    public final LayoutPosterErrorBinding errorLayout;

    @NonNull
    public final RecyclerView postersRecycler;

    private FragmentPostersBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
        // No presence check is made on these lookups, so a missing id leaves the field null.
        tagsRecycler = rootView.findViewById(R.id.tags_recycler);
        // The included error layout's root is handed to its own binding class, which then resolves
        // the views inside it.
        errorLayout = LayoutPosterErrorBinding.bind(rootView.findViewById(R.id.error_layout));
        postersRecycler = rootView.findViewById(R.id.posters_recycler);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPostersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself, which bind needs; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_posters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostersBinding bind(@NonNull View rootView) {
        return new FragmentPostersBinding((LinearLayout) rootView);
    }
}
