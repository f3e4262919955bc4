/*
 * Holds the views of the homework list screen: a FrameLayout root containing a swipe-refresh
 * wrapper, a nested scroll view, an included search bar and help-video block, the homework
 * RecyclerView, an empty-state group, an add button, a bottom bar and a floating action button.
 * Unlike bindings that store whatever findViewById returns, bind routes each lookup through find,
 * which refuses missing views. A successfully built instance therefore has every field non-null.
 * The two included blocks are bound through their own binding classes from the views found under
 * their ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of fragment_homework.xml: the homework list (search, help video, list, empty state, add buttons). */
public final class FragmentHomeworkBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, so the cast in bind fails for any other root type.
     */
    public final FrameLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView nestedScrollView;
    public final LayoutHomeworkSearchBinding searchBar;
    public final LayoutHomeworkHelpVideoBinding helpVideo;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    public final TextView hintText;
    public final Button addButton;
    public final LinearLayout bottomBar;
    public final FloatingActionButton fab;

    private FragmentHomeworkBinding(FrameLayout root, SwipeRefreshLayout swipeRefresh, NestedScrollView nestedScrollView, LayoutHomeworkSearchBinding searchBar, LayoutHomeworkHelpVideoBinding helpVideo, RecyclerView recyclerView, LinearLayout emptyLayout, TextView emptyText, TextView hintText, Button addButton, LinearLayout bottomBar, FloatingActionButton fab) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.nestedScrollView = nestedScrollView;
        this.searchBar = searchBar;
        this.helpVideo = helpVideo;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.addButton = addButton;
        this.bottomBar = bottomBar;
        this.fab = fab;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentHomeworkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeworkBinding bind(View rootView) {
        // Lookups run in this order and stop at the first missing id, whose name appears in the
        // thrown exception; later views are never searched.
        SwipeRefreshLayout swipeRefresh = find(rootView, R.id.swipe_refresh);
        NestedScrollView nestedScrollView = find(rootView, R.id.nested_scroll_view);
        // find guarantees the included layout's root exists before the nested binding is built
        // from it.
        LayoutHomeworkSearchBinding searchBar = LayoutHomeworkSearchBinding.bind(find(rootView, R.id.search_bar));
        LayoutHomeworkHelpVideoBinding helpVideo = LayoutHomeworkHelpVideoBinding.bind(find(rootView, R.id.help_video));
        RecyclerView recyclerView = find(rootView, R.id.rv_homework);
        LinearLayout emptyLayout = find(rootView, R.id.empty_layout);
        TextView emptyText = find(rootView, R.id.empty_text);
        TextView hintText = find(rootView, R.id.hint_text);
        Button addButton = find(rootView, R.id.add_button);
        LinearLayout bottomBar = find(rootView, R.id.bottom_bar);
        FloatingActionButton fab = find(rootView, R.id.fab);
        // The FrameLayout cast comes last, after all lookups have succeeded.
        return new FragmentHomeworkBinding((FrameLayout) rootView, swipeRefresh, nestedScrollView, searchBar, helpVideo, recyclerView, emptyLayout, emptyText, hintText, addButton, bottomBar, fab);
    }

    /**
     * T is inferred from the caller's assignment target, so a view with the right id but the wrong
     * class fails with ClassCastException at the caller's assignment, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // For example, with no swipe_refresh view the message ends with the resource's full
            // name in package:id/swipe_refresh form.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
