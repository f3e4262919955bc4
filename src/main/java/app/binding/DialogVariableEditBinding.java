/*
 * Holds the views of the variable edit dialog: a LinearLayout root with an input field, a counter
 * text, and cancel and save buttons. Both inflate methods end in bind. Callers who already have
 * the inflated root can call bind directly. The constructor looks up each child by id once and
 * keeps it in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of R.layout.dialog_variable_edit, with the views its callers use. */
public final class DialogVariableEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    private DialogVariableEditBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
        // findViewById searches the whole subtree under the root; a missing id leaves the field
        // null rather than failing here.
        etInput = rootView.findViewById(R.id.et_input);
        tvCounter = rootView.findViewById(R.id.tv_counter);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
        btnSave = rootView.findViewById(R.id.btn_save);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogVariableEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Because there is no parent, the layout params written on the layout's root element are
        // not applied to the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVariableEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, which is
        // what bind must receive; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_variable_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVariableEditBinding bind(@NonNull View rootView) {
        return new DialogVariableEditBinding((LinearLayout) rootView);
    }
}
