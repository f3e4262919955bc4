/*
 * Exposes the tests screen's help video card for a caller that inflates it, since only bind
 * exists. bind takes the root CardView and looks up the help text by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of layout_help_videos_card.xml (the help video card of the tests screen). */
public final class LayoutHelpVideosCardBinding implements ViewBinding {
    public final CardView root;
    public final CardView cvHelpVideosParent;
    public final TextView tvHelpText;

    private LayoutHelpVideosCardBinding(CardView root, CardView cvHelpVideosParent, TextView tvHelpText) {
        this.root = root;
        this.cvHelpVideosParent = cvHelpVideosParent;
        this.tvHelpText = tvHelpText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static LayoutHelpVideosCardBinding bind(View rootView) {
        // cvHelpVideosParent is the root itself, cast a second time. tvHelpText is null if its id
        // is missing.
        return new LayoutHelpVideosCardBinding((CardView) rootView, (CardView) rootView,
                rootView.findViewById(R.id.tv_help_text));
    }
}
