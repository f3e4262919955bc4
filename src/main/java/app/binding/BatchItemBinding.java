/*
 * Turns a batch_item row into typed fields. These are text views for the name, label, info and
 * student count, three student images, the action, status and container views, and a nested
 * binding for the included bottom space. inflate creates the row from R.layout.batch_item, and
 * bind resolves every field by id in one pass. No lookup is checked, so any view the layout lacks
 * leaves its field null.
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

/** View binding of batch_item.xml. */
public final class BatchItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvBatchInfo;
    public final TextView tvBatchName;
    public final TextView tvBatchLabel;
    public final View batchActionView;
    public final TextView tvStudentsCount;
    public final View batchStatusView;
    /**
     * A binding of its own, made from the view with id bottom_space, not a single view.
     */
    public final LayoutBottomSpaceBinding bottomSpace;
    public final View batchContainer;
    public final ImageView ivStudent1;
    public final ImageView ivStudent2;
    public final ImageView ivStudent3;

    private BatchItemBinding(LinearLayout root, TextView tvBatchInfo, TextView tvBatchName, TextView tvBatchLabel, View batchActionView, TextView tvStudentsCount, View batchStatusView, LayoutBottomSpaceBinding bottomSpace, View batchContainer, ImageView ivStudent1, ImageView ivStudent2, ImageView ivStudent3) {
        this.root = root;
        this.tvBatchInfo = tvBatchInfo;
        this.tvBatchName = tvBatchName;
        this.tvBatchLabel = tvBatchLabel;
        this.batchActionView = batchActionView;
        this.tvStudentsCount = tvStudentsCount;
        this.batchStatusView = batchStatusView;
        this.bottomSpace = bottomSpace;
        this.batchContainer = batchContainer;
        this.ivStudent1 = ivStudent1;
        this.ivStudent2 = ivStudent2;
        this.ivStudent3 = ivStudent3;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout params; the view is added to it only when attachToParent is
     * true, which then needs a non-null parent.
     */
    public static BatchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.batch_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BatchItemBinding bind(View rootView) {
        TextView tvBatchInfo = rootView.findViewById(R.id.tv_batch_info);
        TextView tvBatchName = rootView.findViewById(R.id.tv_batch_name);
        TextView tvBatchLabel = rootView.findViewById(R.id.tv_batch_label);
        View batchActionView = rootView.findViewById(R.id.batch_action_view);
        TextView tvStudentsCount = rootView.findViewById(R.id.tv_students_count);
        View batchStatusView = rootView.findViewById(R.id.batch_status_view);
        // The included layout is bound through its own binding class, so its views are reached as
        // fields of bottomSpace.
        LayoutBottomSpaceBinding bottomSpace = LayoutBottomSpaceBinding.bind(rootView.findViewById(R.id.bottom_space));
        View batchContainer = rootView.findViewById(R.id.batch_container);
        ImageView ivStudent1 = rootView.findViewById(R.id.iv_student1);
        ImageView ivStudent2 = rootView.findViewById(R.id.iv_student2);
        ImageView ivStudent3 = rootView.findViewById(R.id.iv_student3);
        // The row root must be a LinearLayout; otherwise the cast throws.
        return new BatchItemBinding((LinearLayout) rootView, tvBatchInfo, tvBatchName, tvBatchLabel, batchActionView, tvStudentsCount, batchStatusView, bottomSpace, batchContainer, ivStudent1, ivStudent2, ivStudent3);
    }
}
