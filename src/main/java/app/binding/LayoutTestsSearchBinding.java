/*
 * Gives typed access to the tests search bar's views. A caller can only build it through bind,
 * because the constructor is private. root and searchContainer both hold the same LinearLayout,
 * the view passed to bind, and the two inner views are found beneath it by id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of layout_tests_search.xml (the search bar above a batch's tests). */
public final class LayoutTestsSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout searchContainer;
    public final SearchView searchView;
    public final TextView tvSearch;

    private LayoutTestsSearchBinding(LinearLayout root, LinearLayout searchContainer, SearchView searchView, TextView tvSearch) {
        this.root = root;
        this.searchContainer = searchContainer;
        this.searchView = searchView;
        this.tvSearch = tvSearch;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The root cast throws ClassCastException for any view that is not a LinearLayout. The two id
     * lookups are not checked, so a layout without search_view or tv_search gives a binding with
     * that field null.
     */
    public static LayoutTestsSearchBinding bind(View rootView) {
        return new LayoutTestsSearchBinding((LinearLayout) rootView, (LinearLayout) rootView,
                rootView.findViewById(R.id.search_view),
                rootView.findViewById(R.id.tv_search));
    }
}
