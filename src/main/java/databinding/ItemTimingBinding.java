/*
 * Binds an item_timing row. bind finds five required child views by id under a LinearLayout root
 * and packs them, with the root, into an immutable holder; inflate creates the row and then calls
 * bind. If any view is missing, bind stops at that one and throws, so a holder from bind has every
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.april2019.ls.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTimingBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvSubjectName;
    public final TextView tvFacultyName;
    public final TextView tvTiming;
    public final TextView oneTimeClassIndicator;
    public final ImageView ivOptions;

    public ItemTimingBinding(LinearLayout root, TextView tvSubjectName, TextView tvFacultyName, TextView tvTiming, TextView oneTimeClassIndicator, ImageView ivOptions) {
        this.root = root;
        this.tvSubjectName = tvSubjectName;
        this.tvFacultyName = tvFacultyName;
        this.tvTiming = tvTiming;
        this.oneTimeClassIndicator = oneTimeClassIndicator;
        this.ivOptions = ivOptions;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemTimingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params, then attaches by hand when asked;
        // attachToParent true needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTimingBinding bind(View rootView) {
        // Holds the id of the current lookup, so after a break it names the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only a complete
        // set reaches the return.
        missingId: {
            TextView tvSubjectName;
            TextView tvFacultyName;
            TextView tvTiming;
            TextView oneTimeClassIndicator;
            ImageView ivOptions;
            id = R.id.tv_subject_name;
            tvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectName == null) {
                break missingId;
            }

            id = R.id.tv_faculty_name;
            tvFacultyName = ViewBindings.findChildViewById(rootView, id);
            if (tvFacultyName == null) {
                break missingId;
            }

            id = R.id.tv_timing;
            tvTiming = ViewBindings.findChildViewById(rootView, id);
            if (tvTiming == null) {
                break missingId;
            }

            id = R.id.one_time_class_indicator;
            oneTimeClassIndicator = ViewBindings.findChildViewById(rootView, id);
            if (oneTimeClassIndicator == null) {
                break missingId;
            }

            id = R.id.iv_options;
            ivOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivOptions == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemTimingBinding((LinearLayout) rootView, tvSubjectName, tvFacultyName, tvTiming, oneTimeClassIndicator, ivOptions);
        }
        // If tv_timing is absent, for example, id still holds R.id.tv_timing and the message ends
        // with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
