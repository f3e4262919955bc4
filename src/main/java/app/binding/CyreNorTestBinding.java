/*
 * Binds fragment_cyre_nor_test from one root: the search bar as a nested SearchBarBinding, the
 * list, the empty-state block and the done text. inflate builds the layout and passes it to bind,
 * which reads every id once and checks none of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of fragment_cyre_nor_test.xml: search bar, the tests and folders to pick from, the done button. */
public final class CyreNorTestBinding implements ViewBinding {
    public final LinearLayout root;
    public final SearchBarBinding llCommonSearchView;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyState;
    public final TextView doneButton;

    private CyreNorTestBinding(LinearLayout root, SearchBarBinding llCommonSearchView, RecyclerView recyclerView,
            LinearLayout emptyState, TextView doneButton) {
        this.root = root;
        this.llCommonSearchView = llCommonSearchView;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.doneButton = doneButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout params; the view is added to it only when attachToParent is
     * true, which then needs a non-null parent.
     */
    public static CyreNorTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cyre_nor_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CyreNorTestBinding bind(View rootView) {
        // Field names differ from ids: ll_empty_state becomes emptyState and tv_done becomes
        // doneButton. findViewById's generic type is inferred from each constructor parameter. The
        // search bar's view is handed to SearchBarBinding.bind to get its own binding.
        return new CyreNorTestBinding((LinearLayout) rootView,
                SearchBarBinding.bind(rootView.findViewById(R.id.ll_common_search_view)),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.ll_empty_state),
                rootView.findViewById(R.id.tv_done));
    }
}
