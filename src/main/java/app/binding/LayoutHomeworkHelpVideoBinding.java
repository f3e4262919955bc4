/*
 * Binds the homework list's help video layout. inflate creates it, and bind resolves the container
 * and button through find, which fails fast instead of leaving a field null. A returned binding
 * therefore always has both children set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of layout_homework_help_video.xml: the homework list's help video button. */
public final class LayoutHomeworkHelpVideoBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout helpVideoContainer;
    public final TextView helpVideoButton;

    private LayoutHomeworkHelpVideoBinding(LinearLayout root, LinearLayout helpVideoContainer, TextView helpVideoButton) {
        this.root = root;
        this.helpVideoContainer = helpVideoContainer;
        this.helpVideoButton = helpVideoButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutHomeworkHelpVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_homework_help_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutHomeworkHelpVideoBinding bind(View rootView) {
        LinearLayout helpVideoContainer = find(rootView, R.id.help_video_container);
        TextView helpVideoButton = find(rootView, R.id.help_video_button);
        return new LayoutHomeworkHelpVideoBinding((LinearLayout) rootView, helpVideoContainer, helpVideoButton);
    }

    /**
     * The return type is inferred from the assignment in bind, so a view of the wrong class throws
     * ClassCastException in bind rather than here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into its package:id/name form, so the message
            // shows, for example, ...:id/help_video_button rather than a raw number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
