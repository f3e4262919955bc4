/*
 * Holds the views of a contact error row: a LinearLayout root with an icon, a name text and a
 * message text. The only entry points are the three-argument inflate and bind. bind declares the
 * three views up front, then fills and checks them one by one inside a labeled block. The first
 * one absent ends the block, and the code after it throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.april2019.ls.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContactErrorBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView name;
    public final TextView text;

    public ItemContactErrorBinding(LinearLayout root, ImageView icon, TextView name, TextView text) {
        this.root = root;
        this.icon = icon;
        this.name = name;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemContactErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; passing false keeps the returned view as the
        // row's root.
        View root = layoutInflater.inflate(R.layout.item_contact_error, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemContactErrorBinding bind(View rootView) {
        int id;
        missingId: {
            // Declared before any lookup; each is assigned and tested in turn, and none is used if
            // an earlier check fails.
            ImageView icon;
            TextView name;
            TextView text;
            id = R.id.icon;
            icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.text;
            text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Only reached after all three lookups succeed; the cast to LinearLayout still
            // requires that root type.
            return new ItemContactErrorBinding((LinearLayout) rootView, icon, name, text);
        }
        // id holds whichever of icon, name or text failed last, so the message points at that
        // single view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
