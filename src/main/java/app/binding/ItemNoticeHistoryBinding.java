/*
 * Holds the views of one notice-history row. inflate builds the tree and passes it to bind, which
 * looks up the description, details and attachment icon by id once and stores them in final fields
 * for callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of item_notice_history.xml. */
public final class ItemNoticeHistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView description;
    public final TextView details;
    public final ImageView attachmentIcon;

    private ItemNoticeHistoryBinding(LinearLayout root, TextView description, TextView details, ImageView attachmentIcon) {
        this.root = root;
        this.description = description;
        this.details = details;
        this.attachmentIcon = attachmentIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemNoticeHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so it can supply layout params. The addView below does the
        // attaching, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notice_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNoticeHistoryBinding bind(View rootView) {
        TextView description = rootView.findViewById(R.id.description);
        TextView details = rootView.findViewById(R.id.details);
        ImageView attachmentIcon = rootView.findViewById(R.id.attachment_icon);
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new ItemNoticeHistoryBinding((LinearLayout) rootView, description, details, attachmentIcon);
    }
}
