/*
 * Wraps the notice-history status row's root, the only view it exposes. inflate creates the layout
 * and bind just casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of item_notice_history_status.xml. */
public final class ItemNoticeHistoryStatusBinding implements ViewBinding {
    public final LinearLayout root;

    private ItemNoticeHistoryStatusBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemNoticeHistoryStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notice_history_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNoticeHistoryStatusBinding bind(View rootView) {
        // A root of any type other than LinearLayout makes this cast throw ClassCastException. No
        // children are looked up.
        return new ItemNoticeHistoryStatusBinding((LinearLayout) rootView);
    }
}
