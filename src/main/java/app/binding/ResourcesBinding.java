/*
 * Binds the resources screen layout, combining plain views with four nested bindings for included
 * sub-layouts: header, section, search bar and help videos. inflate expands
 * R.layout.fragment_resources and passes the tree to bind. bind checks twelve child ids in order,
 * and for each include it finds the include's root view and hands it to that binding's own bind
 * before moving on. When every lookup succeeds the results go into final fields; otherwise bind
 * throws naming the first id that returned null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class ResourcesBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final ImageView emptyImage;
    /**
     * Built by LayoutHeaderBinding.bind from the view under R.id.layout_header, not from this
     * root.
     */
    public final LayoutHeaderBinding headerBinding;
    /**
     * Built from the view under R.id.layout_section.
     */
    public final LayoutSectionBinding sectionBinding;
    /**
     * Built from the view under R.id.ll_common_search_view; the field name and the id differ.
     */
    public final SearchBarBinding searchBinding;
    /**
     * Built from the view under R.id.ll_help_videos.
     */
    public final HelpVideosBinding helpVideosBinding;
    public final LinearLayout noResourcesLayout;
    /**
     * Found under R.id.nestedScrollView, in camel case unlike the other ids here.
     */
    public final NestedScrollView scrollView;
    /**
     * Found under R.id.recycler_view; swipeRefreshLayout below comes from
     * R.id.swipe_refresh_layout.
     */
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView emptySubMessage;
    public final TextView title;

    /**
     * resourceParentLayout arrives between noResourcesLayout and scrollView, and the argument
     * order in bind must match this list exactly.
     */
    public ResourcesBinding(ConstraintLayout root, ImageView emptyImage, LayoutHeaderBinding headerBinding,
            LayoutSectionBinding sectionBinding, SearchBarBinding searchBinding, HelpVideosBinding helpVideosBinding,
            LinearLayout noResourcesLayout, LinearLayout resourceParentLayout,
            NestedScrollView scrollView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            TextView emptySubMessage, TextView title) {
        this.root = root;
        this.emptyImage = emptyImage;
        this.headerBinding = headerBinding;
        this.sectionBinding = sectionBinding;
        this.searchBinding = searchBinding;
        this.helpVideosBinding = helpVideosBinding;
        this.noResourcesLayout = noResourcesLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptySubMessage = emptySubMessage;
        this.title = title;
    }

    /**
     * For each of the four includes, the child is fetched as a plain View and passed to the nested
     * bind only after its null check, so a missing include is reported by its own id. An exception
     * thrown from a nested bind call propagates straight out and bypasses the throw below. For
     * example, if ll_help_videos is absent, the header, section and search bindings are already
     * built but discarded, and the message names ll_help_videos.
     */
    public static ResourcesBinding bind(View view) {
        int id = R.id.iv_empty_view;
        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_empty_view);
        if (emptyImage != null) {
            id = R.id.layout_header;
            View headerView = ViewBindings.findChildViewById(view, R.id.layout_header);
            if (headerView != null) {
                LayoutHeaderBinding headerBinding = LayoutHeaderBinding.bind(headerView);
                // id moves on only after headerBinding exists, so from here a null result names
                // layout_section.
                id = R.id.layout_section;
                View sectionView = ViewBindings.findChildViewById(view, R.id.layout_section);
                if (sectionView != null) {
                    LayoutSectionBinding sectionBinding = LayoutSectionBinding.bind(sectionView);
                    id = R.id.ll_common_search_view;
                    View searchView = ViewBindings.findChildViewById(view, R.id.ll_common_search_view);
                    if (searchView != null) {
                        SearchBarBinding searchBinding = SearchBarBinding.bind(searchView);
                        id = R.id.ll_help_videos;
                        View helpVideosView = ViewBindings.findChildViewById(view, R.id.ll_help_videos);
                        if (helpVideosView != null) {
                            HelpVideosBinding helpVideosBinding = HelpVideosBinding.bind(helpVideosView);
                            id = R.id.ll_no_resources;
                            LinearLayout noResourcesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_no_resources);
                            if (noResourcesLayout != null) {
                                id = R.id.ll_resource_parent;
                                // ll_resource_parent must exist for bind to succeed, just like the
                                // views kept in fields.
                                LinearLayout resourceParentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_resource_parent);
                                if (resourceParentLayout != null) {
                                    id = R.id.nestedScrollView;
                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScrollView);
                                    if (scrollView != null) {
                                        id = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                        if (recyclerView != null) {
                                            id = R.id.swipe_refresh_layout;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                                    R.id.swipe_refresh_layout);
                                            if (swipeRefreshLayout != null) {
                                                id = R.id.tv_empty_sub_msg;
                                                TextView emptySubMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty_sub_msg);
                                                if (emptySubMessage != null) {
                                                    id = R.id.tv_title;
                                                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (title != null) {
                                                        // The cast throws ClassCastException if view is not
                                                        // a ConstraintLayout.
                                                        return new ResourcesBinding((ConstraintLayout) view, emptyImage, headerBinding,
                                                                sectionBinding, searchBinding, helpVideosBinding, noResourcesLayout,
                                                                resourceParentLayout, scrollView, recyclerView, swipeRefreshLayout,
                                                                emptySubMessage, title);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null, never a later one.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ResourcesBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // Inflated detached and attached by hand so that bind gets the layout root rather than
        // group; attachToParent true requires a non-null group.
        View view = inflater.inflate(R.layout.fragment_resources, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
