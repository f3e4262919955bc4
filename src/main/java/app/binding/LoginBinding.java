/*
 * Wraps the login screen's root and its eight required children in a binding whose fields are all
 * non-null. inflate creates the layout detached, attaches it by hand if asked, and calls bind.
 * bind looks up each child in a fixed order and either returns a complete binding or throws for
 * the first missing id. The public constructor does no checks, so only bind enforces the non-null
 * guarantee.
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

/** View binding of R.layout.login. */
public final class LoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final View countryCodeDivider;

    @NonNull
    public final EditText etCredentials;

    @NonNull
    public final TextView tvErrorInfo;

    @NonNull
    public final LoadingButton btnProceed;

    @NonNull
    public final TextView tvTermsAndConditions;

    public LoginBinding(@NonNull LinearLayout root, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvCountryCode, @NonNull View countryCodeDivider, @NonNull EditText etCredentials, @NonNull TextView tvErrorInfo, @NonNull LoadingButton btnProceed, @NonNull TextView tvTermsAndConditions) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCountryCode = tvCountryCode;
        this.countryCodeDivider = countryCodeDivider;
        this.etCredentials = etCredentials;
        this.tvErrorInfo = tvErrorInfo;
        this.btnProceed = btnProceed;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View view) {
        // id always holds the id currently being tried, so when the block is left early it still
        // names the view that was not found.
        int id;
        // Each break missingId skips the return and lands on the throw after the block. The
        // block's last statement returns, so the throw is reached only through a break.
        missingId: {
            id = R.id.tv_title;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when no view has that id.
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_country_code;
            TextView tvCountryCode = ViewBindings.findChildViewById(view, id);
            if (tvCountryCode == null) {
                break missingId;
            }
            id = R.id.country_code_divider;
            View countryCodeDivider = ViewBindings.findChildViewById(view, id);
            if (countryCodeDivider == null) {
                break missingId;
            }
            id = R.id.et_credentials;
            EditText etCredentials = ViewBindings.findChildViewById(view, id);
            if (etCredentials == null) {
                break missingId;
            }
            id = R.id.tv_error_info;
            TextView tvErrorInfo = ViewBindings.findChildViewById(view, id);
            if (tvErrorInfo == null) {
                break missingId;
            }
            id = R.id.btn_proceed;
            LoadingButton btnProceed = ViewBindings.findChildViewById(view, id);
            if (btnProceed == null) {
                break missingId;
            }
            id = R.id.tv_terms_and_conditions;
            TextView tvTermsAndConditions = ViewBindings.findChildViewById(view, id);
            if (tvTermsAndConditions == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new LoginBinding((LinearLayout) view, tvTitle, tvSubtitle, tvCountryCode, countryCodeDivider, etCredentials, tvErrorInfo, btnProceed, tvTermsAndConditions);
        }
        // Example: a layout that has every view except tv_error_info reaches this point with id
        // equal to R.id.tv_error_info, so the message names that entry and not a later one.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
