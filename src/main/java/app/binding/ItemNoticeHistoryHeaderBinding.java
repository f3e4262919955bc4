/*
 * Holds the views of the notice-history header. inflate creates the tree, and bind resolves the
 * create-notice button by id and keeps it with the root in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of item_notice_history_header.xml. */
public final class ItemNoticeHistoryHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnCreateNotice;

    private ItemNoticeHistoryHeaderBinding(LinearLayout root, Button btnCreateNotice) {
        this.root = root;
        this.btnCreateNotice = btnCreateNotice;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemNoticeHistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but never attaches. addView below
        // attaches only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_notice_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNoticeHistoryHeaderBinding bind(View rootView) {
        // Null when the layout has no btn_create_notice, since no check is made.
        Button btnCreateNotice = rootView.findViewById(R.id.btn_create_notice);
        return new ItemNoticeHistoryHeaderBinding((LinearLayout) rootView, btnCreateNotice);
    }
}
