/*
 * Binds the two_option_detail layout: a CardView root with message and detail text plus left and
 * right option views. It looks up the same tvMessage and tvDetail ids as ToastView. inflate builds
 * the tree detached and optionally attaches it. bind checks four ids in order and throws with the
 * first missing one's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.april2019.ls.R;

public final class TwoOptionDetailBinding implements ViewBinding {
    public final CardView root;
    public final TextView messageText;
    public final TextView detailText;
    public final TextView optionLeft;
    public final TextView optionRight;

    public TwoOptionDetailBinding(CardView root, TextView messageText, TextView detailText, TextView optionLeft, TextView optionRight) {
        this.root = root;
        this.messageText = messageText;
        this.detailText = detailText;
        this.optionLeft = optionLeft;
        this.optionRight = optionRight;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the root's XML layout_ attributes are ignored.
     */
    public static TwoOptionDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TwoOptionDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand, so bind gets the CardView root. parent must be
        // non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.two_option_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoOptionDetailBinding bind(View rootView) {
        int id;
        // id tracks the view being searched, so a break leaves it naming the missing one.
        missingId: {
            id = R.id.tvMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.tvDetail;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.bOptionLeft;
            // Typed as TextView, so any TextView subclass, a Button included, satisfies this
            // lookup.
            TextView optionLeft = ViewBindings.findChildViewById(rootView, id);
            if (optionLeft == null) {
                break missingId;
            }
            id = R.id.bOptionRight;
            TextView optionRight = ViewBindings.findChildViewById(rootView, id);
            if (optionRight == null) {
                break missingId;
            }
            // Reached only when all four views exist. The cast requires a CardView root.
            return new TwoOptionDetailBinding((CardView) rootView, messageText, detailText, optionLeft, optionRight);
        }
        // For example, if bOptionRight is absent, the three earlier lookups succeed and the
        // message ends in id/bOptionRight.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
