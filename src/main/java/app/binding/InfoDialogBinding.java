/*
 * Holds the views of an info dialog: a LinearLayout root with a title, a description and a button.
 * Both inflate methods end in bind. bind checks the three views in order through ViewBindings and
 * builds the instance only when all are present; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.april2019.ls.R;

public final class InfoDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView description;
    public final Button button;

    /**
     * This constructor is public, so it performs no lookups or checks; a caller using it directly
     * supplies the views itself.
     */
    public InfoDialogBinding(LinearLayout root, TextView title, TextView description, Button button) {
        this.root = root;
        this.title = title;
        this.description = description;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static InfoDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static InfoDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoDialogBinding bind(View rootView) {
        int id;
        // Each check breaks out of this labeled block on failure; id then still holds the id just
        // tried, so the message below names exactly the first missing view.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // Reached only when all three views were found; the LinearLayout cast can still throw
            // ClassCastException for another root type.
            return new InfoDialogBinding((LinearLayout) rootView, title, description, button);
        }
        // getResourceName turns the failing id into its full resource name, for example
        // package:id/description when only the description is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
