/*
 * Wraps the alternative-login layout in a holder that exposes its root, two card views, two
 * divider views and the use-another-method text. There is no inflate method, so callers inflate
 * the layout themselves and pass the view to bind. bind checks ten child ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class AlternativeLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CardView truecallerCard;

    @NonNull
    public final CardView whatsappCard;

    /**
     * dividerOne and dividerTwo are typed as plain View, so only generic View operations are
     * available on them without a cast.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final TextView useAnotherMethodText;

    /**
     * Only the root, the two cards, the two dividers and the use-another-method text are stored in
     * fields. The other arguments are still checked for presence by bind before this constructor
     * runs.
     */
    public AlternativeLoginBinding(@NonNull LinearLayout root,
            @NonNull ConstraintLayout layout, @NonNull CardView truecallerCard,
            @NonNull CardView whatsappCard, @NonNull TextView labelText, @NonNull View dividerOne,
            @NonNull View dividerTwo, @NonNull TextView headingText,
            @NonNull TextView truecallerLoginText, @NonNull TextView useAnotherMethodText,
            @NonNull TextView verifyText) {
        this.root = root;
        this.truecallerCard = truecallerCard;
        this.whatsappCard = whatsappCard;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.useAnotherMethodText = useAnotherMethodText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlternativeLoginBinding bind(@NonNull View view) {
        int id;
        // A null from any lookup breaks out with id still holding that lookup's id, and the code
        // after the block reports it.
        missingId: {
            id = R.id.cl_alternative_login;
            ConstraintLayout layout = ViewBindings.findChildViewById(view, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.cv_truecaller_login;
            CardView truecallerCard = ViewBindings.findChildViewById(view, id);
            if (truecallerCard == null) {
                break missingId;
            }

            id = R.id.cv_whatsapp_login;
            CardView whatsappCard = ViewBindings.findChildViewById(view, id);
            if (whatsappCard == null) {
                break missingId;
            }

            id = R.id.label_1;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.line_1;
            View dividerOne = ViewBindings.findChildViewById(view, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.line_2;
            View dividerTwo = ViewBindings.findChildViewById(view, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.tv_login_heading;
            TextView headingText = ViewBindings.findChildViewById(view, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.tv_truecaller_login;
            TextView truecallerLoginText = ViewBindings.findChildViewById(view, id);
            if (truecallerLoginText == null) {
                break missingId;
            }

            id = R.id.tv_use_another_method;
            TextView useAnotherMethodText = ViewBindings.findChildViewById(view, id);
            if (useAnotherMethodText == null) {
                break missingId;
            }

            id = R.id.tv_verify;
            TextView verifyText = ViewBindings.findChildViewById(view, id);
            if (verifyText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new AlternativeLoginBinding((LinearLayout) view, layout, truecallerCard,
                    whatsappCard, labelText, dividerOne, dividerTwo, headingText,
                    truecallerLoginText, useAnotherMethodText, verifyText);
        }
        // The resource name in the message identifies which of the ten ids was absent. Once one is
        // missing, the ids after it in the order are never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
