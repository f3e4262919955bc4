/*
 * Binds a student list row, keeping a circular image, name text, waiting-to-join text and a dots
 * image in fields alongside the root. inflate creates the row detached, adds it to a parent when
 * asked, and binds it; bind checks four children in order and throws for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.april2019.ls.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivDots;
    public final CircularImageView ivStudentImage;
    public final TextView tvStudentName;
    public final TextView tvWaitingToJoin;

    /**
     * Only stores references; bind is the path that guarantees each argument is non-null.
     */
    public ItemStudentBinding(LinearLayout root, ImageView ivDots, CircularImageView ivStudentImage,
            TextView tvStudentName, TextView tvWaitingToJoin) {
        this.root = root;
        this.ivDots = ivDots;
        this.ivStudentImage = ivStudentImage;
        this.tvStudentName = tvStudentName;
        this.tvWaitingToJoin = tvWaitingToJoin;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * attachToRoot is false so that inflate returns the row's own root for bind; attachToParent
     * true requires a non-null parent, or addView throws NullPointerException.
     */
    public static ItemStudentBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup records its ID in id before searching, so the final throw names the first view
     * whose lookup returned null.
     */
    public static ItemStudentBinding bind(View rootView) {
        int id;
        missingId: {
            ImageView ivDots;
            CircularImageView ivStudentImage;
            TextView tvStudentName;
            TextView tvWaitingToJoin;
            id = R.id.iv_dots;
            ivDots = ViewBindings.findChildViewById(rootView, id);
            if (ivDots == null) {
                break missingId;
            }

            id = R.id.iv_student_image;
            // findChildViewById is generic, so if the view under R.id.iv_student_image is not a
            // CircularImageView, this assignment throws ClassCastException instead of reaching the
            // null check.
            ivStudentImage = ViewBindings.findChildViewById(rootView, id);
            if (ivStudentImage == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tv_waiting_to_join;
            tvWaitingToJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingToJoin == null) {
                break missingId;
            }

            // Requires the row's top view to be a LinearLayout; any other type throws
            // ClassCastException after all four lookups succeed.
            return new ItemStudentBinding((LinearLayout) rootView, ivDots, ivStudentImage, tvStudentName,
                    tvWaitingToJoin);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
