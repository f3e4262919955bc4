/*
 * Binds a bottom-sheet layout with a header, a cancel text, seven numbered option texts and an
 * option header. Callers can inflate through inflate, which delegates to bind, or can bind an
 * existing view directly. bind requires all ten child ids before it constructs the holder. Only
 * the header, the cancel text and the first two option texts are kept in fields. The layout must
 * still contain options three to seven and the option header, but callers cannot reach them
 * through this holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class BottomSheetTwoOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView option1Text;

    @NonNull
    public final TextView option2Text;

    public BottomSheetTwoOptionBinding(@NonNull LinearLayout root, @NonNull LinearLayout header,
            @NonNull TextView cancelText, @NonNull TextView option1Text,
            @NonNull TextView option2Text, @NonNull TextView option3Text,
            @NonNull TextView option4Text, @NonNull TextView option5Text,
            @NonNull TextView option6Text, @NonNull TextView option7Text,
            @NonNull TextView optionHeaderText) {
        this.root = root;
        this.header = header;
        this.cancelText = cancelText;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root receives no container layout parameters and stays detached.
     */
    @NonNull
    public static BottomSheetTwoOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTwoOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in the inflater call, so the inflater returns the layout's
        // own root rather than parent. Attachment happens only through the explicit addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_bottomsheet_2_option_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetTwoOptionBinding bind(@NonNull View view) {
        int id;
        // Lookups run in a fixed order: header, cancel, options one to seven, then the option
        // header. The first null stops the checks.
        missingId: {
            id = R.id.ll_header;
            LinearLayout header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(view, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_option_1;
            TextView option1Text = ViewBindings.findChildViewById(view, id);
            if (option1Text == null) {
                break missingId;
            }

            id = R.id.tv_option_2;
            TextView option2Text = ViewBindings.findChildViewById(view, id);
            if (option2Text == null) {
                break missingId;
            }

            id = R.id.tv_option_3;
            TextView option3Text = ViewBindings.findChildViewById(view, id);
            if (option3Text == null) {
                break missingId;
            }

            id = R.id.tv_option_4;
            TextView option4Text = ViewBindings.findChildViewById(view, id);
            if (option4Text == null) {
                break missingId;
            }

            id = R.id.tv_option_5;
            TextView option5Text = ViewBindings.findChildViewById(view, id);
            if (option5Text == null) {
                break missingId;
            }

            id = R.id.tv_option_6;
            TextView option6Text = ViewBindings.findChildViewById(view, id);
            if (option6Text == null) {
                break missingId;
            }

            id = R.id.tv_option_7;
            TextView option7Text = ViewBindings.findChildViewById(view, id);
            if (option7Text == null) {
                break missingId;
            }

            id = R.id.tv_option_header;
            TextView optionHeaderText = ViewBindings.findChildViewById(view, id);
            if (optionHeaderText == null) {
                break missingId;
            }

            // Casting to LinearLayout requires the layout root to be that type.
            return new BottomSheetTwoOptionBinding((LinearLayout) view, header, cancelText,
                    option1Text, option2Text, option3Text, option4Text, option5Text, option6Text,
                    option7Text, optionHeaderText);
        }
        // For example, a layout lacking the fifth option ends here with id equal to
        // R.id.tv_option_5, and the message carries that id's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
