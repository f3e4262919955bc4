/*
 * Binds a homework list item layout, including a nested footer binding, to typed fields. inflate
 * creates the item detached, adds it to a parent when asked, and binds it. bind first finds the
 * footer's root by R.id.layout_footer_root and binds it through LayoutFooterBinding. It then
 * checks six more views in order and throws a NullPointerException named after the first one that
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.april2019.ls.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBatchHomeworkBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Nested binding for the footer, built from the view with R.id.layout_footer_root; any
     * exception from its own bind propagates before the item's other views are checked.
     */
    public final LayoutFooterBinding layoutFooter;
    public final TextView tvAssigneeName;
    public final TextView tvHomeworkName;
    public final TextView tvHwStatus;
    public final TextView tvSubmissions;
    public final TextView tvTime;

    /**
     * Only assigns fields and does no checks; llTime is accepted but not kept, so the item's time
     * container has no field.
     */
    public ItemBatchHomeworkBinding(LinearLayout root, LayoutFooterBinding layoutFooter, LinearLayout llTime,
            TextView tvAssigneeName, TextView tvHomeworkName, TextView tvHwStatus, TextView tvSubmissions,
            TextView tvTime) {
        this.root = root;
        this.layoutFooter = layoutFooter;
        this.tvAssigneeName = tvAssigneeName;
        this.tvHomeworkName = tvHomeworkName;
        this.tvHwStatus = tvHwStatus;
        this.tvSubmissions = tvSubmissions;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A null parent is allowed only with attachToParent false, because addView is otherwise called
     * on null.
     */
    public static ItemBatchHomeworkBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item's root, which bind casts to
        // LinearLayout; attaching happens by hand afterwards.
        View root = layoutInflater.inflate(R.layout.item_batch_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBatchHomeworkBinding bind(View rootView) {
        // The footer is resolved first, so a missing footer is reported even when other views are
        // also missing.
        View childIncluded1 = ViewBindings.findChildViewById(rootView, R.id.layout_footer_root);
        LayoutFooterBinding layoutFooter;
        if (childIncluded1!=null) {
        layoutFooter = LayoutFooterBinding.bind(childIncluded1);
        }
        else {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_footer_root)));
      }
        // ll_time must be present for binding to succeed even though no field holds it.
        LinearLayout llTime = ViewBindings.findChildViewById(rootView, R.id.ll_time);
        if (llTime ==null ) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_time)));
        }
        // Each remaining check throws at once with its own resource name, so the order of these
        // blocks decides which missing view is named.
        TextView tvAssigneeName = ViewBindings.findChildViewById(rootView, R.id.tv_assignee_name);
        if (tvAssigneeName ==null ) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_assignee_name)));
        }
        TextView tvHomeworkName = ViewBindings.findChildViewById(rootView, R.id.tv_homework_name);
        if (tvHomeworkName ==null ) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_homework_name)));
        }
        TextView tvHwStatus = ViewBindings.findChildViewById(rootView, R.id.tv_hw_status);
        if (tvHwStatus ==null ) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_hw_status)));
        }
        TextView tvSubmissions = ViewBindings.findChildViewById(rootView, R.id.tv_submissions);
        if (tvSubmissions ==null ) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_submissions)));
        }
        TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
        if (tvTime ==null ) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_time)));
        }
        // The cast requires the item's top view to be a LinearLayout; any other type throws
        // ClassCastException after all lookups pass.
        return new ItemBatchHomeworkBinding((LinearLayout) rootView, layoutFooter, llTime, tvAssigneeName, tvHomeworkName, tvHwStatus, tvSubmissions, tvTime);
    }
}
