/*
 * Holds the views of a notice-history row that offers accept and reject. inflate creates the tree,
 * bind resolves the notice container and both buttons by id, and callers reach them through final
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of item_notice_history_selection.xml. */
public final class ItemNoticeHistorySelectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layoutNotice;
    public final Button btnReject;
    public final Button btnAccept;

    private ItemNoticeHistorySelectionBinding(LinearLayout root, LinearLayout layoutNotice, Button btnReject, Button btnAccept) {
        this.root = root;
        this.layoutNotice = layoutNotice;
        this.btnReject = btnReject;
        this.btnAccept = btnAccept;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemNoticeHistorySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps attaching under this method's
        // control while still letting the parent supply layout params.
        View root = inflater.inflate(R.layout.item_notice_history_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNoticeHistorySelectionBinding bind(View rootView) {
        // Each lookup returns null if its id is absent, and bind keeps the null rather than
        // failing.
        LinearLayout layoutNotice = rootView.findViewById(R.id.layout_notice);
        Button btnReject = rootView.findViewById(R.id.btn_reject);
        Button btnAccept = rootView.findViewById(R.id.btn_accept);
        return new ItemNoticeHistorySelectionBinding((LinearLayout) rootView, layoutNotice, btnReject, btnAccept);
    }
}
