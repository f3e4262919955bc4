/*
 * Gives typed access to the notice search bar: a SearchView, an icon and a title under a
 * LinearLayout root. FragmentNoticeBinding binds it from its included view. inflate also builds it
 * standalone, adding it to the parent only when asked.
 */
package co.valmera.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of layout_notice_search.xml. */
public final class SearchLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final SearchView searchView;
    public final ImageView searchIcon;
    public final TextView searchTitle;

    private SearchLayoutBinding(LinearLayout root, SearchView searchView, ImageView searchIcon, TextView searchTitle) {
        this.root = root;
        this.searchView = searchView;
        this.searchIcon = searchIcon;
        this.searchTitle = searchTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SearchLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached here, so bind receives the search layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.layout_notice_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchLayoutBinding bind(View rootView) {
        // Children are not null-checked, so a missing id leaves its field null. A null rootView
        // throws here.
        SearchView searchView = rootView.findViewById(R.id.search_view);
        ImageView searchIcon = rootView.findViewById(R.id.search_icon);
        TextView searchTitle = rootView.findViewById(R.id.search_title);
        return new SearchLayoutBinding((LinearLayout) rootView, searchView, searchIcon, searchTitle);
    }
}
