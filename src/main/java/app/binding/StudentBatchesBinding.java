/*
 * Wraps a layout whose root is itself the SwipeRefreshLayout, exposing that one view under both
 * root and swipeRefreshLayout. It binds the nested layout_batch subtree through
 * LayoutBatchBinding. inflate creates the tree detached, attaches it on request, and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of student_batches.xml: the pull-to-refresh list of the student's batches. */
public final class StudentBatchesBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    /**
     * The same object as root, because bind passes the cast root view for both arguments.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LayoutBatchBinding layoutBatch;

    private StudentBatchesBinding(SwipeRefreshLayout root, SwipeRefreshLayout swipeRefreshLayout,
            LayoutBatchBinding layoutBatch) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.layoutBatch = layoutBatch;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static StudentBatchesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the SwipeRefreshLayout itself and not the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.student_batches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentBatchesBinding bind(View rootView) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
        // findViewById returns null when layout_batch is absent, and that null goes straight to
        // LayoutBatchBinding.bind with no check here.
        return new StudentBatchesBinding(swipeRefreshLayout, swipeRefreshLayout,
                LayoutBatchBinding.bind(rootView.findViewById(R.id.layout_batch)));
    }
}
