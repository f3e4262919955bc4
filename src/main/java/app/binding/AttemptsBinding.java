/*
 * Holds the views of R.layout.attempts as final fields: a text field, a checkbox, a button and a
 * close image under a LinearLayout root, all set once by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

public final class AttemptsBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etAttempts;
    public final CheckBox cbUnlimited;
    public final Button btnDone;
    public final ImageView ivClose;

    private AttemptsBinding(LinearLayout root, EditText etAttempts, CheckBox cbUnlimited, Button btnDone, ImageView ivClose) {
        this.root = root;
        this.etAttempts = etAttempts;
        this.cbUnlimited = cbUnlimited;
        this.btnDone = btnDone;
        this.ivClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout params; the view is added to it only when attachToParent is
     * true, which then needs a non-null parent.
     */
    public static AttemptsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.attempts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * None of these lookups is checked, so any id the layout lacks leaves its field null instead
     * of throwing; the root must be a LinearLayout or the cast throws.
     */
    public static AttemptsBinding bind(View rootView) {
        EditText etAttempts = rootView.findViewById(R.id.etAttempts);
        CheckBox cbUnlimited = rootView.findViewById(R.id.cbUnlimited);
        Button btnDone = rootView.findViewById(R.id.btnDone);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        return new AttemptsBinding((LinearLayout) rootView, etAttempts, cbUnlimited, btnDone, ivClose);
    }
}
