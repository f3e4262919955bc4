/*
 * Binds the OTP screen's root and its eight required children. Callers that go through bind get
 * only non-null fields. inflate creates the layout detached, attaches it if asked, then calls
 * bind. bind checks each child in a fixed order and throws for the first one missing. llVerifyOtp
 * is bound as a LoadingButton and llResendOtp as a LinearLayout, so the XML must declare those
 * types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.april2019.ls.R;
import co.valmera.app.ui.common.view.LoadingButton;

/** View binding of R.layout.otp. */
public final class OtpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvOtpInfo;

    @NonNull
    public final EditText etEnterOtp;

    @NonNull
    public final TextView tvErrorInfo;

    @NonNull
    public final TextView tvResendTimer;

    @NonNull
    public final LinearLayout llResendOtp;

    @NonNull
    public final LoadingButton llVerifyOtp;

    @NonNull
    public final TextView tvCancel;

    public OtpBinding(@NonNull LinearLayout root, @NonNull TextView tvTitle, @NonNull TextView tvOtpInfo, @NonNull EditText etEnterOtp, @NonNull TextView tvErrorInfo, @NonNull TextView tvResendTimer, @NonNull LinearLayout llResendOtp, @NonNull LoadingButton llVerifyOtp, @NonNull TextView tvCancel) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvOtpInfo = tvOtpInfo;
        this.etEnterOtp = etEnterOtp;
        this.tvErrorInfo = tvErrorInfo;
        this.tvResendTimer = tvResendTimer;
        this.llResendOtp = llResendOtp;
        this.llVerifyOtp = llVerifyOtp;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, which the error message uses after an early
        // exit.
        int id;
        // A break from this labelled block skips the return and falls through to the throw below.
        // Finishing the block normally always returns.
        missingId: {
            id = R.id.tv_title;
            // findChildViewById searches below the root only and returns null for an id it does
            // not find.
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_otp_info;
            TextView tvOtpInfo = ViewBindings.findChildViewById(view, id);
            if (tvOtpInfo == null) {
                break missingId;
            }
            id = R.id.et_enter_otp;
            EditText etEnterOtp = ViewBindings.findChildViewById(view, id);
            if (etEnterOtp == null) {
                break missingId;
            }
            id = R.id.tv_error_info;
            TextView tvErrorInfo = ViewBindings.findChildViewById(view, id);
            if (tvErrorInfo == null) {
                break missingId;
            }
            id = R.id.tv_resend_timer;
            TextView tvResendTimer = ViewBindings.findChildViewById(view, id);
            if (tvResendTimer == null) {
                break missingId;
            }
            id = R.id.ll_resend_otp;
            LinearLayout llResendOtp = ViewBindings.findChildViewById(view, id);
            if (llResendOtp == null) {
                break missingId;
            }
            id = R.id.ll_verify_otp;
            LoadingButton llVerifyOtp = ViewBindings.findChildViewById(view, id);
            if (llVerifyOtp == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) {
                break missingId;
            }
            // Reached only after all eight lookups succeeded. The root cast throws
            // ClassCastException for a root that is not a LinearLayout.
            return new OtpBinding((LinearLayout) view, tvTitle, tvOtpInfo, etEnterOtp, tvErrorInfo, tvResendTimer, llResendOtp, llVerifyOtp, tvCancel);
        }
        // Example: if tv_title through tv_resend_timer are present but ll_resend_otp is not, id
        // still equals R.id.ll_resend_otp here, so that is the name reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
