/*
 * Exposes the resources screen's section views for a caller that holds the included layout, since
 * only bind exists. bind resolves the banner, icon, total count text, sort layout and sort anchor
 * and keeps them with the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

/** View binding of the section included in fragment_resources.xml (layout_section). */
public final class LayoutSectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout banner;
    public final ImageView sectionIcon;
    public final TextView totalCountText;
    public final LinearLayout sortLayout;
    /**
     * Kept as plain View, so any view class can carry sort_anchor.
     */
    public final View sortAnchor;

    private LayoutSectionBinding(LinearLayout root, LinearLayout banner, ImageView sectionIcon,
            TextView totalCountText, LinearLayout sortLayout, View sortAnchor) {
        this.root = root;
        this.banner = banner;
        this.sectionIcon = sectionIcon;
        this.totalCountText = totalCountText;
        this.sortLayout = sortLayout;
        this.sortAnchor = sortAnchor;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutSectionBinding bind(View rootView) {
        // The totalCountText field is filled from tv_total_count, a name that differs from the
        // field's. findChildViewById searches only below the root and stores misses as null.
        return new LayoutSectionBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.banner),
                ViewBindings.findChildViewById(rootView, R.id.section_icon),
                ViewBindings.findChildViewById(rootView, R.id.tv_total_count),
                ViewBindings.findChildViewById(rootView, R.id.sort_layout),
                ViewBindings.findChildViewById(rootView, R.id.sort_anchor));
    }
}
