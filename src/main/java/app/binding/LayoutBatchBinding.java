/*
 * Exposes the batch screen's views, fourteen children plus the root, as final fields so callers
 * look each one up only once. inflate creates layout_batch and hands the tree to bind, which
 * resolves every child by id in one constructor call. The binding holds no state beyond these
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of layout_batch.xml. */
public final class LayoutBatchBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llMaterials;
    public final LinearLayout lytNewLayBatchLayout;
    public final LinearLayout llSearchMode;
    public final TextView tvBatchCount;
    public final LinearLayout llSort;
    public final TextView txtMode;
    public final ImageView ivSearch;
    /**
     * This is the androidx appcompat SearchView, so the view with this id must be that class or
     * bind throws ClassCastException.
     */
    public final SearchView lytSearch;
    public final LinearLayout lytBatchContent;
    public final TextView txtCreateBatchMsg;
    /**
     * No adapter or layout manager is set here; callers supply both before the list can show rows.
     */
    public final RecyclerView rvBatches;
    public final LinearLayout lerror6;
    public final TextView tvNoBatch;
    public final LinearLayout lerror7;

    /**
     * Parameters are positional and several share a type. The argument order in bind must match
     * this list exactly, or fields silently receive the wrong view, for example two swapped
     * LinearLayouts.
     */
    private LayoutBatchBinding(LinearLayout root, LinearLayout llMaterials, LinearLayout lytNewLayBatchLayout,
            LinearLayout llSearchMode, TextView tvBatchCount, LinearLayout llSort, TextView txtMode,
            ImageView ivSearch, SearchView lytSearch, LinearLayout lytBatchContent, TextView txtCreateBatchMsg,
            RecyclerView rvBatches, LinearLayout lerror6, TextView tvNoBatch, LinearLayout lerror7) {
        this.root = root;
        this.llMaterials = llMaterials;
        this.lytNewLayBatchLayout = lytNewLayBatchLayout;
        this.llSearchMode = llSearchMode;
        this.tvBatchCount = tvBatchCount;
        this.llSort = llSort;
        this.txtMode = txtMode;
        this.ivSearch = ivSearch;
        this.lytSearch = lytSearch;
        this.lytBatchContent = lytBatchContent;
        this.txtCreateBatchMsg = txtCreateBatchMsg;
        this.rvBatches = rvBatches;
        this.lerror6 = lerror6;
        this.tvNoBatch = tvNoBatch;
        this.lerror7 = lerror7;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutBatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_batch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBatchBinding bind(View rootView) {
        // Each findViewById result is cast to the matching parameter type, so a view of another
        // type throws ClassCastException. A missing id yields a null field without any error.
        return new LayoutBatchBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ll_materials),
                rootView.findViewById(R.id.lyt_new_lay_batch_layout),
                rootView.findViewById(R.id.ll_search_mode),
                rootView.findViewById(R.id.tv_batch_count),
                rootView.findViewById(R.id.ll_sort),
                rootView.findViewById(R.id.txt_mode),
                rootView.findViewById(R.id.iv_search),
                rootView.findViewById(R.id.lyt_search),
                rootView.findViewById(R.id.lyt_batch_content),
                rootView.findViewById(R.id.txt_create_batch_msg),
                rootView.findViewById(R.id.rv_batches),
                rootView.findViewById(R.id.lerror6),
                rootView.findViewById(R.id.tv_no_batch),
                rootView.findViewById(R.id.lerror7));
    }
}
