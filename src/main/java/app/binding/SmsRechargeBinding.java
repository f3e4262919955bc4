/*
 * Binds the sms_recharge layout. inflate creates the view tree detached, adds it to the parent
 * only on request, and passes it to bind. bind looks up six required child views by id and wraps
 * them with the LinearLayout root. The lookup stops at the first absent id and raises an exception
 * naming that id's resource, so a layout that drops or renames a view fails at binding rather than
 * at a later access.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import co.april2019.ls.R;

public final class SmsRechargeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView tvSmsCount;

    @NonNull
    public final Slider slider;

    @NonNull
    public final TextView tvMinValue;

    @NonNull
    public final TextView tvMaxValue;

    @NonNull
    public final Button btnConfirm;

    public SmsRechargeBinding(@NonNull LinearLayout root, @NonNull ImageView btnClose,
            @NonNull TextView tvSmsCount, @NonNull Slider slider, @NonNull TextView tvMinValue,
            @NonNull TextView tvMaxValue, @NonNull Button btnConfirm) {
        this.root = root;
        this.btnClose = btnClose;
        this.tvSmsCount = tvSmsCount;
        this.slider = slider;
        this.tvMinValue = tvMinValue;
        this.tvMaxValue = tvMaxValue;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmsRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach set to false and added by hand below. That way
        // bind receives the layout's own root, not the parent that inflate returns when it
        // attaches.
        View root = inflater.inflate(R.layout.sms_recharge, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise addView is called
            // on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmsRechargeBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its id before searching. A break out of this labelled block therefore
        // leaves id holding the first missing view, which the code after the block turns into the
        // error message.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(view, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tv_sms_count;
            TextView tvSmsCount = ViewBindings.findChildViewById(view, id);
            if (tvSmsCount == null) {
                break missingId;
            }

            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(view, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.tv_min_value;
            TextView tvMinValue = ViewBindings.findChildViewById(view, id);
            if (tvMinValue == null) {
                break missingId;
            }

            id = R.id.tv_max_value;
            TextView tvMaxValue = ViewBindings.findChildViewById(view, id);
            if (tvMaxValue == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Reached only when all six views are found. The cast assumes the layout root is a
            // LinearLayout and throws ClassCastException if it is not.
            return new SmsRechargeBinding((LinearLayout) view, btnClose, tvSmsCount, slider,
                    tvMinValue, tvMaxValue, btnConfirm);
        }
        // getResourceName returns the full qualified name of the id. For example, a missing
        // tv_sms_count yields a name ending in id/tv_sms_count, so the message points at the exact
        // view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
