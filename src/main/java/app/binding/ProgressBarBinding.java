/*
 * Wraps a view that is itself a ProgressBar, which serves as both the binding's root and its only
 * field. bind casts it and throws ClassCastException for any other view type.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;

/** View binding of the progress bar included in fragment_select_contacts.xml (progress_bar). */
public final class ProgressBarBinding implements ViewBinding {
    public final ProgressBar root;

    private ProgressBarBinding(ProgressBar root) {
        this.root = root;
    }

    @Override
    public ProgressBar getRoot() {
        return root;
    }

    public static ProgressBarBinding bind(View rootView) {
        return new ProgressBarBinding((ProgressBar) rootView);
    }
}
