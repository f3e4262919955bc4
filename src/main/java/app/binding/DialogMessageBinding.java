/*
 * Binds the common message dialog layout, whose root is a CardView holding a message text, a
 * detail text and left and right option texts. inflate creates the view and hands it to bind. bind
 * requires all four ids and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class DialogMessageBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView optionLeft;

    @NonNull
    public final TextView optionRight;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView messageText;

    public DialogMessageBinding(@NonNull CardView root, @NonNull TextView optionLeft,
            @NonNull TextView optionRight, @NonNull TextView detailText,
            @NonNull TextView messageText) {
        this.root = root;
        this.optionLeft = optionLeft;
        this.optionRight = optionRight;
        this.detailText = detailText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * There is no parentless overload here; callers pass null and false themselves to inflate
     * without attaching.
     */
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the dialog's own root, which bind can
        // cast. With true it would return parent instead.
        View root = inflater.inflate(R.layout.fragment_new_common_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.bOptionLeft;
            TextView optionLeft = ViewBindings.findChildViewById(view, id);
            if (optionLeft == null) {
                break missingId;
            }

            id = R.id.bOptionRight;
            TextView optionRight = ViewBindings.findChildViewById(view, id);
            if (optionRight == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast means the layout's root element must be a CardView.
            return new DialogMessageBinding((CardView) view, optionLeft, optionRight, detailText,
                    messageText);
        }
        // Lookup order is left option, right option, detail, then message. A layout missing both
        // the detail and message texts therefore reports only the detail id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
