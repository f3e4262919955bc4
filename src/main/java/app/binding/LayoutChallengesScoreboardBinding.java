/*
 * Exposes the peer-challenge scoreboard card's views as final fields for a caller that already has
 * the inflated card. There is no inflate method, so the caller obtains the FrameLayout itself and
 * passes it to bind. bind then resolves the twelve children by id in one constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of layout_challenges_scoreboard.xml (a student's peer-challenge scoreboard card). */
public final class LayoutChallengesScoreboardBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Refers to the same FrameLayout as root and is not looked up separately.
     */
    public final FrameLayout layoutChallenges;
    public final ImageView ivChallengeBackground;
    public final ImageView ivInfoIcon;
    public final TextView tvInfoHeading;
    public final TextView tvInfoSubHeading;
    public final ImageView ivInfo2Icon;
    public final TextView tvInfo2Heading;
    public final TextView tvInfo2SubHeading;
    public final TextView tvCta;
    public final RelativeLayout rlWinPoints;
    public final ImageView ivFooterLeftIcon;
    public final TextView tvFooterText;
    public final ImageView ivFooterRightIcon;

    /**
     * Same-typed parameters, such as the six TextViews, must arrive from bind in this order, or
     * fields get swapped views without any error.
     */
    private LayoutChallengesScoreboardBinding(FrameLayout root, ImageView ivChallengeBackground,
            ImageView ivInfoIcon, TextView tvInfoHeading, TextView tvInfoSubHeading,
            ImageView ivInfo2Icon, TextView tvInfo2Heading, TextView tvInfo2SubHeading, TextView tvCta,
            RelativeLayout rlWinPoints, ImageView ivFooterLeftIcon, TextView tvFooterText,
            ImageView ivFooterRightIcon) {
        this.root = root;
        // This is an alias, not a copy: any change made through layoutChallenges, such as
        // visibility, applies to root too.
        this.layoutChallenges = root;
        this.ivChallengeBackground = ivChallengeBackground;
        this.ivInfoIcon = ivInfoIcon;
        this.tvInfoHeading = tvInfoHeading;
        this.tvInfoSubHeading = tvInfoSubHeading;
        this.ivInfo2Icon = ivInfo2Icon;
        this.tvInfo2Heading = tvInfo2Heading;
        this.tvInfo2SubHeading = tvInfo2SubHeading;
        this.tvCta = tvCta;
        this.rlWinPoints = rlWinPoints;
        this.ivFooterLeftIcon = ivFooterLeftIcon;
        this.tvFooterText = tvFooterText;
        this.ivFooterRightIcon = ivFooterRightIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LayoutChallengesScoreboardBinding bind(View rootView) {
        // A rootView that is not a FrameLayout throws ClassCastException. A missing child id
        // leaves that field null, and a child of the wrong type throws ClassCastException.
        return new LayoutChallengesScoreboardBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.iv_challenge_background),
                rootView.findViewById(R.id.iv_info_icon),
                rootView.findViewById(R.id.tv_info_heading),
                rootView.findViewById(R.id.tv_info_sub_heading),
                rootView.findViewById(R.id.iv_info2_icon),
                rootView.findViewById(R.id.tv_info2_heading),
                rootView.findViewById(R.id.tv_info2_sub_heading),
                rootView.findViewById(R.id.tv_cta),
                rootView.findViewById(R.id.rl_win_points),
                rootView.findViewById(R.id.iv_footer_left_icon),
                rootView.findViewById(R.id.tv_footer_text),
                rootView.findViewById(R.id.iv_footer_right_icon));
    }
}
