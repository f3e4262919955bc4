/*
 * Holds the views of the free-test time range sheet: for both the start and the end time there is
 * a checkbox, a date-and-time text and an error text, plus a done button and a close icon. Callers
 * create it through inflate or bind. bind gathers every view and passes them to the private
 * constructor, which stores them in final fields. Fields are fixed once built and all point into
 * the single view tree rooted at the LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

public final class FreeTestTimeRangeBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckBox cbStartTime;
    public final TextView tvStartDateAndTime;
    public final TextView tvStartTimeError;
    public final CheckBox cbEndTime;
    public final TextView tvEndDateAndTime;
    public final TextView tvEndTimeError;
    public final Button btnDone;
    public final ImageView ivClose;

    /**
     * The parameter order must match the argument order in bind, since most parameters share the
     * types CheckBox and TextView and a swap would still compile.
     */
    private FreeTestTimeRangeBinding(LinearLayout root, CheckBox cbStartTime, TextView tvStartDateAndTime,
                                     TextView tvStartTimeError, CheckBox cbEndTime, TextView tvEndDateAndTime,
                                     TextView tvEndTimeError, Button btnDone, ImageView ivClose) {
        this.root = root;
        this.cbStartTime = cbStartTime;
        this.tvStartDateAndTime = tvStartDateAndTime;
        this.tvStartTimeError = tvStartTimeError;
        this.cbEndTime = cbEndTime;
        this.tvEndDateAndTime = tvEndDateAndTime;
        this.tvEndTimeError = tvEndTimeError;
        this.btnDone = btnDone;
        this.ivClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FreeTestTimeRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the sheet's root, which is then
        // attached by hand only if asked.
        View root = inflater.inflate(R.layout.free_test_time_range, parent, false);
        if (attachToParent) {
            // Reaching this line with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FreeTestTimeRangeBinding bind(View rootView) {
        // The cast runs before the lookups; missing ids are not checked and reach the constructor
        // as null.
        return new FreeTestTimeRangeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.cbStartTime),
                rootView.findViewById(R.id.tvStartDateAndTime),
                rootView.findViewById(R.id.tvStartTimeError),
                rootView.findViewById(R.id.cbEndTime),
                rootView.findViewById(R.id.tvEndDateAndTime),
                rootView.findViewById(R.id.tvEndTimeError),
                rootView.findViewById(R.id.btnDone),
                rootView.findViewById(R.id.ivClose));
    }
}
