/*
 * Gives typed access to the win-points card's views. A caller can only build it through bind,
 * because the constructor is private. root and llWinPoints both hold the card's own LinearLayout,
 * and the icon and text are found beneath it by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of layout_win_points_card.xml (the footer card under a student's tests). */
public final class LayoutWinPointsCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llWinPoints;
    public final ImageView ivWinLeftIcon;
    public final TextView tvWinText;

    private LayoutWinPointsCardBinding(LinearLayout root, LinearLayout llWinPoints, ImageView ivWinLeftIcon, TextView tvWinText) {
        this.root = root;
        this.llWinPoints = llWinPoints;
        this.ivWinLeftIcon = ivWinLeftIcon;
        this.tvWinText = tvWinText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Nothing here checks the lookups: a missing iv_win_left_icon or tv_win_text leaves that field
     * null. A root that is not a LinearLayout throws ClassCastException.
     */
    public static LayoutWinPointsCardBinding bind(View rootView) {
        return new LayoutWinPointsCardBinding((LinearLayout) rootView, (LinearLayout) rootView,
                rootView.findViewById(R.id.iv_win_left_icon),
                rootView.findViewById(R.id.tv_win_text));
    }
}
