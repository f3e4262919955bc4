/*
 * Collects the batch-tests screen's views into one binding, including sub-bindings for the
 * included empty-state, help-videos, challenges, win-points and search layouts. The layout has one
 * branch for no tests, under swipeRefreshNoTests, and one with tests, under rlTestsPresent. Both
 * branches are bound at once, whichever of them is visible. inflate creates the layout detached
 * and calls bind, which looks everything up from the root except the create button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of renno_lix.xml, the tests of a batch (rennolix.RennoLixFragment). */
public final class RennoLixBinding implements ViewBinding {
    public final FrameLayout root;
    public final SwipeRefreshLayout swipeRefreshNoTests;
    public final LinearLayout llNoTests;
    /**
     * Included layouts are held as their own binding objects, each built by that binding's bind
     * from the include's root view.
     */
    public final LayoutCreateTestEmptyBinding layoutCreateTestEmpty;
    public final RelativeLayout rlTestsPresent;
    public final SwipeRefreshLayout swipeRefreshTests;
    public final LinearLayout llUpperData;
    public final LayoutHelpVideosCardBinding llHelpVideos;
    public final TextView tvChallenges;
    public final LayoutChallengesScoreboardBinding llChallenges;
    public final LayoutWinPointsCardBinding llWinCard;
    public final ConstraintLayout clHeader;
    public final LayoutTestsSearchBinding layoutSearch;
    public final RecyclerView rvTests;
    public final LinearLayout createTestPanel;
    public final Button btnCreateTest;

    private RennoLixBinding(FrameLayout root, SwipeRefreshLayout swipeRefreshNoTests, LinearLayout llNoTests,
            LayoutCreateTestEmptyBinding layoutCreateTestEmpty, RelativeLayout rlTestsPresent,
            SwipeRefreshLayout swipeRefreshTests, LinearLayout llUpperData, LayoutHelpVideosCardBinding llHelpVideos,
            TextView tvChallenges, LayoutChallengesScoreboardBinding llChallenges, LayoutWinPointsCardBinding llWinCard,
            ConstraintLayout clHeader, LayoutTestsSearchBinding layoutSearch, RecyclerView rvTests,
            LinearLayout createTestPanel, Button btnCreateTest) {
        this.root = root;
        this.swipeRefreshNoTests = swipeRefreshNoTests;
        this.llNoTests = llNoTests;
        this.layoutCreateTestEmpty = layoutCreateTestEmpty;
        this.rlTestsPresent = rlTestsPresent;
        this.swipeRefreshTests = swipeRefreshTests;
        this.llUpperData = llUpperData;
        this.llHelpVideos = llHelpVideos;
        this.tvChallenges = tvChallenges;
        this.llChallenges = llChallenges;
        this.llWinCard = llWinCard;
        this.clHeader = clHeader;
        this.layoutSearch = layoutSearch;
        this.rvTests = rvTests;
        this.createTestPanel = createTestPanel;
        this.btnCreateTest = btnCreateTest;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attach false so that bind gets the FrameLayout root and not parent, then adds
     * it by hand. parent must be non-null when attachToParent is true.
     */
    public static RennoLixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.renno_lix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rlTestsPresent is fetched first because the last lookup is scoped to it. findViewById
     * returns the first match in tree order, so a search from the root could return the empty
     * state's button instead.
     */
    public static RennoLixBinding bind(View rootView) {
        RelativeLayout rlTestsPresent = rootView.findViewById(R.id.rl_tests_present);
        // Plain lookups are not checked. For the search and win-points includes, a missing include
        // id passes null to their bind, which then throws NullPointerException when it calls
        // findViewById on that null view.
        return new RennoLixBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.swipe_refresh_no_tests),
                rootView.findViewById(R.id.ll_no_tests),
                LayoutCreateTestEmptyBinding.bind(rootView.findViewById(R.id.layout_create_test_empty)),
                rlTestsPresent,
                rootView.findViewById(R.id.swipe_refresh_tests),
                rootView.findViewById(R.id.ll_upper_data),
                LayoutHelpVideosCardBinding.bind(rootView.findViewById(R.id.ll_help_videos)),
                rootView.findViewById(R.id.tv_challenges),
                LayoutChallengesScoreboardBinding.bind(rootView.findViewById(R.id.ll_challenges)),
                LayoutWinPointsCardBinding.bind(rootView.findViewById(R.id.ll_win_card)),
                rootView.findViewById(R.id.cl_header),
                LayoutTestsSearchBinding.bind(rootView.findViewById(R.id.layout_search)),
                rootView.findViewById(R.id.rv_tests),
                rootView.findViewById(R.id.create_test_panel),
                // The empty state has a create button too: this one is the panel's
                rlTestsPresent.findViewById(R.id.btn_create_test));
    }
}
