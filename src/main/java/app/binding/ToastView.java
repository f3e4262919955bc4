/*
 * Binds the toast_view layout: a CardView root holding a message TextView and a detail TextView.
 * inflate builds the tree, attaches it only on request, and passes it to bind. bind requires both
 * children and throws with the name of the first missing id.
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

public final class ToastView implements ViewBinding {
    public final CardView root;
    public final TextView messageText;
    public final TextView detailText;

    public ToastView(CardView root, TextView messageText, TextView detailText) {
        this.root = root;
        this.messageText = messageText;
        this.detailText = detailText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * With a null parent, the root's layout_ attributes from XML are not applied as layout params.
     */
    public static ToastView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ToastView inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand, so bind gets the CardView root and not the
        // parent.
        View root = layoutInflater.inflate(R.layout.toast_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToastView bind(View rootView) {
        int id;
        // id holds the id being searched, so a break leaves it naming the missing view.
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
            // The cast requires the layout root to be a CardView.
            return new ToastView((CardView) rootView, messageText, detailText);
        }
        // For example, if tvMessage is absent, tvDetail is never searched and the message names
        // tvMessage.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
