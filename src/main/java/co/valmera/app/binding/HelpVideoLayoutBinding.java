/*
 * Binds the help-video strip: a LinearLayout root and its one text child, found by id. inflate
 * builds the layout detached, adds it to the parent only when asked, then binds it.
 */
package co.valmera.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.april2019.ls.R;

/** View binding of layout_help_video.xml. */
public final class HelpVideoLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout helpVideoContainer;
    public final TextView helpVideoText;

    private HelpVideoLayoutBinding(LinearLayout root, LinearLayout helpVideoContainer, TextView helpVideoText) {
        this.root = root;
        this.helpVideoContainer = helpVideoContainer;
        this.helpVideoText = helpVideoText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HelpVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_help_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HelpVideoLayoutBinding bind(View rootView) {
        // helpVideoContainer and root are the same view object, so a change made through either,
        // such as visibility, shows through the other.
        LinearLayout helpVideoContainer = (LinearLayout) rootView;
        // A missing help_video_text id leaves helpVideoText null.
        TextView helpVideoText = rootView.findViewById(R.id.help_video_text);
        return new HelpVideoLayoutBinding((LinearLayout) rootView, helpVideoContainer, helpVideoText);
    }
}
