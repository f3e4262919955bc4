/*
 * Exposes the resources screen's header views for a caller that already holds the included layout,
 * as there is no inflate method. bind resolves five children and keeps them with the root in final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

/** View binding of the header included in fragment_resources.xml (layout_header). */
public final class LayoutHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout headerBackground;
    public final ImageView headerIcon;
    public final TextView headerDescription;
    public final TextView importButton;
    public final LinearLayout llItemAnnouncementsHeader;

    /**
     * Two TextViews and two LinearLayouts are passed by position, so bind must keep this order.
     */
    private LayoutHeaderBinding(LinearLayout root, LinearLayout headerBackground, ImageView headerIcon,
            TextView headerDescription, TextView importButton, LinearLayout llItemAnnouncementsHeader) {
        this.root = root;
        this.headerBackground = headerBackground;
        this.headerIcon = headerIcon;
        this.headerDescription = headerDescription;
        this.importButton = importButton;
        this.llItemAnnouncementsHeader = llItemAnnouncementsHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutHeaderBinding bind(View rootView) {
        // ViewBindings.findChildViewById searches the root's descendants but never matches the
        // root itself, so an id placed on the root LinearLayout gives null here. Misses are stored
        // as null without any check.
        return new LayoutHeaderBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.header_background),
                ViewBindings.findChildViewById(rootView, R.id.header_icon),
                ViewBindings.findChildViewById(rootView, R.id.header_description),
                ViewBindings.findChildViewById(rootView, R.id.import_button),
                ViewBindings.findChildViewById(rootView, R.id.ll_item_announcements_header));
    }
}
