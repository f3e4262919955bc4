/*
 * Binds the homework search bar. inflate creates the layout, and bind resolves the trigger, the
 * SearchView and the hint through find, which throws if any is missing, so a returned binding has
 * all three set. The binding holds references only; showing or hiding the hint is left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;

import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of layout_homework_search.xml: the homework list's search bar (a tap opens the search view, the hint shows while it is closed). */
public final class LayoutHomeworkSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout searchTrigger;
    /**
     * This is the androidx appcompat SearchView, so the view in the layout must be that class or
     * bind throws ClassCastException.
     */
    public final SearchView searchView;
    public final LinearLayout searchHint;

    private LayoutHomeworkSearchBinding(LinearLayout root, LinearLayout searchTrigger, SearchView searchView, LinearLayout searchHint) {
        this.root = root;
        this.searchTrigger = searchTrigger;
        this.searchView = searchView;
        this.searchHint = searchHint;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutHomeworkSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_homework_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutHomeworkSearchBinding bind(View rootView) {
        LinearLayout searchTrigger = find(rootView, R.id.search_trigger);
        SearchView searchView = find(rootView, R.id.search_view);
        LinearLayout searchHint = find(rootView, R.id.search_hint);
        return new LayoutHomeworkSearchBinding((LinearLayout) rootView, searchTrigger, searchView, searchHint);
    }

    /**
     * Works like the help video binding's lookup: a null result becomes a NullPointerException
     * naming the id, instead of a null field.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
