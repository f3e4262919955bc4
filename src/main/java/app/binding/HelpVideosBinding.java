/*
 * Wraps the help-videos row, a LinearLayout included in the resources screen, exposing only its
 * root. It has no inflate method, so it is built with bind from a view that already exists.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the help videos row included in fragment_resources.xml (ll_help_videos). */
public final class HelpVideosBinding implements ViewBinding {
    public final LinearLayout root;

    private HelpVideosBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HelpVideosBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException.
        return new HelpVideosBinding((LinearLayout) rootView);
    }
}
