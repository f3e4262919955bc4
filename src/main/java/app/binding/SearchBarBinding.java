/*
 * Binds the search bar layout, exposing the root LinearLayout, an inner search layout, a
 * SearchView and a search text. Callers inflate the view themselves. bind checks three ids in
 * order and throws a NullPointerException naming the first one missing; otherwise it builds the
 * holder.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout searchLayout;

    /**
     * bind fills container with the same object as root, so the two fields refer to one view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView searchText;

    public SearchBarBinding(@NonNull LinearLayout root, @NonNull LinearLayout searchLayout,
            @NonNull LinearLayout container, @NonNull SearchView searchView,
            @NonNull TextView searchText) {
        this.root = root;
        this.searchLayout = searchLayout;
        this.container = container;
        this.searchView = searchView;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.layout_search;
            LinearLayout searchLayout = ViewBindings.findChildViewById(view, id);
            if (searchLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. The same reference then
            // serves as both root and container.
            LinearLayout root = (LinearLayout) view;

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(view, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView searchText = ViewBindings.findChildViewById(view, id);
            if (searchText == null) {
                break missingId;
            }

            return new SearchBarBinding(root, searchLayout, root, searchView, searchText);
        }
        // For example, with search_view absent, id still holds R.id.search_view here, and its
        // resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
