/*
 * Holds typed references to the notice screen's views so callers reach them without repeated
 * lookups. inflate builds the layout detached, adds it to the parent only when asked, then passes
 * its root to bind. bind finds each child by id, wraps the two included sub-layouts in their own
 * bindings, and hands everything to the private constructor. The layout's root must be a
 * LinearLayout, since bind casts it.
 */
package co.valmera.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of fragment_notice.xml. */
public final class FragmentNoticeBinding implements ViewBinding {
    public final LinearLayout root;
    public final SearchLayoutBinding searchLayout;
    public final HelpVideoLayoutBinding helpVideoLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvNotices;
    public final LinearLayout emptyLayout;
    public final TextView tvEmptyTitle;
    public final TextView tvEmptySubtitle;
    public final Button btnCreateAnnouncement;

    private FragmentNoticeBinding(LinearLayout root, SearchLayoutBinding searchLayout, HelpVideoLayoutBinding helpVideoLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvNotices, LinearLayout emptyLayout, TextView tvEmptyTitle, TextView tvEmptySubtitle, Button btnCreateAnnouncement) {
        this.root = root;
        this.searchLayout = searchLayout;
        this.helpVideoLayout = helpVideoLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvNotices = rvNotices;
        this.emptyLayout = emptyLayout;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.btnCreateAnnouncement = btnCreateAnnouncement;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The inflater is always told not to attach, and the view is added by hand afterwards, so bind
     * always receives the inflated layout's own root rather than the parent. With attachToParent
     * true, parent must not be null.
     */
    public static FragmentNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNoticeBinding bind(View rootView) {
        // Included layouts are bound through their own bind, so their inner views are reachable
        // through searchLayout and helpVideoLayout. A missing include id makes the nested bind
        // throw a NullPointerException.
        SearchLayoutBinding searchLayout = SearchLayoutBinding.bind(rootView.findViewById(R.id.search_layout));
        HelpVideoLayoutBinding helpVideoLayout = HelpVideoLayoutBinding.bind(rootView.findViewById(R.id.help_video_layout));
        // Plain views are not null-checked; an id absent from the layout leaves its field null.
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        RecyclerView rvNotices = rootView.findViewById(R.id.rv_notices);
        LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
        TextView tvEmptyTitle = rootView.findViewById(R.id.tv_empty_title);
        TextView tvEmptySubtitle = rootView.findViewById(R.id.tv_empty_subtitle);
        Button btnCreateAnnouncement = rootView.findViewById(R.id.btn_create_announcement);
        // Throws ClassCastException when the layout's root is not a LinearLayout.
        return new FragmentNoticeBinding((LinearLayout) rootView, searchLayout, helpVideoLayout, swipeRefreshLayout, rvNotices, emptyLayout, tvEmptyTitle, tvEmptySubtitle, btnCreateAnnouncement);
    }
}
