/*
 * Holds the views of a homework list header: a LinearLayout root with title, subtitle, category
 * count and date texts. Callers inflate through the three-argument method or pass an existing root
 * to bind, which finds the four texts and passes them to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of item_homework_header.xml. */
public final class ItemHomeworkHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvCategoryCount;
    public final TextView tvDate;

    private ItemHomeworkHeaderBinding(LinearLayout root, TextView tvTitle, TextView tvSubtitle, TextView tvCategoryCount,
            TextView tvDate) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCategoryCount = tvCategoryCount;
        this.tvDate = tvDate;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemHomeworkHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the header root for bind; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_homework_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeworkHeaderBinding bind(View rootView) {
        // These lookups are not checked, so an absent id produces a null field rather than an
        // exception.
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        TextView tvCategoryCount = rootView.findViewById(R.id.tv_category_count);
        TextView tvDate = rootView.findViewById(R.id.tv_date);
        // The cast requires a LinearLayout root and throws ClassCastException for any other type.
        return new ItemHomeworkHeaderBinding((LinearLayout) rootView, tvTitle, tvSubtitle, tvCategoryCount, tvDate);
    }
}
