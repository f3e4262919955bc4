/*
 * Holds the views of the callback screen: greeting and service-timing texts, a country code label,
 * a phone input, two ConstraintLayout containers, a call icon, received-message texts and a call
 * button. A caller gets an instance from inflate or bind. Either way, the private constructor
 * resolves every id against the root's subtree in one pass, so the fields are fixed from then on
 * and point into that one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of R.layout.fragment_callback, with the views its callers use. */
public final class FragmentCallbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvNamaste;

    @NonNull
    public final ConstraintLayout clCallMe;

    @NonNull
    public final TextView tvServiceTimings;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ConstraintLayout clOkay;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final TextView tvReceivedHeader;

    @NonNull
    public final TextView tvReceivedMsgSubHeader;

    @NonNull
    public final Button btnCall;

    private FragmentCallbackBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
        // Lookups are plain findViewById calls with no check, so a layout lacking one of these ids
        // yields a null field with no exception.
        tvNamaste = rootView.findViewById(R.id.tv_namaste);
        clCallMe = rootView.findViewById(R.id.cl_call_me);
        tvServiceTimings = rootView.findViewById(R.id.tv_service_timings);
        tvCountryCode = rootView.findViewById(R.id.tv_country_code);
        etPhone = rootView.findViewById(R.id.et_phone);
        clOkay = rootView.findViewById(R.id.cl_okay);
        ivCall = rootView.findViewById(R.id.iv_call);
        tvReceivedHeader = rootView.findViewById(R.id.tv_received_header);
        tvReceivedMsgSubHeader = rootView.findViewById(R.id.tv_received_msg_sub_header);
        btnCall = rootView.findViewById(R.id.btn_call);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCallbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; inflating with attachToRoot
        // false keeps the returned view equal to the fragment's LinearLayout root.
        View root = inflater.inflate(R.layout.fragment_callback, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallbackBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; any other view type throws ClassCastException here.
        return new FragmentCallbackBinding((LinearLayout) rootView);
    }
}
