/*
 * Binds a bottom sheet layout for a test item: an icon, a name, a close icon, attempts and
 * duration text, the link text, and two action text views. inflate builds the tree detached,
 * attaches it only on request, and calls bind. bind looks up each child with plain findViewById
 * and passes the results straight to the private constructor, so no view is checked before the
 * binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of bottom_sheet_test_folder_item.xml: a test's details, link and share actions. */
public final class TestFolderItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView iconImage;
    public final TextView nameText;
    public final ImageView closeButton;
    public final TextView attemptsText;
    public final TextView durationText;
    public final TextView linkText;
    public final TextView copyLinkButton;
    public final TextView whatsappButton;

    private TestFolderItemBinding(LinearLayout root, ImageView iconImage, TextView nameText, ImageView closeButton,
            TextView attemptsText, TextView durationText, TextView linkText, TextView copyLinkButton,
            TextView whatsappButton) {
        this.root = root;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.closeButton = closeButton;
        this.attemptsText = attemptsText;
        this.durationText = durationText;
        this.linkText = linkText;
        this.copyLinkButton = copyLinkButton;
        this.whatsappButton = whatsappButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds the sheet with no parent, so the root's layout_ attributes from XML do not become
     * layout params.
     */
    public static TestFolderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TestFolderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so bind receives the LinearLayout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_test_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestFolderItemBinding bind(View rootView) {
        // findViewById returns null for an id that is not in the tree. An absent view therefore
        // leaves its field null instead of failing here; the only check made is the LinearLayout
        // cast of the root.
        return new TestFolderItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_test_icon),
                rootView.findViewById(R.id.tv_test_name),
                rootView.findViewById(R.id.iv_close),
                rootView.findViewById(R.id.tv_attempts),
                rootView.findViewById(R.id.tv_duration),
                rootView.findViewById(R.id.tv_test_link),
                rootView.findViewById(R.id.tv_copy_link),
                rootView.findViewById(R.id.tv_whatsapp_share));
    }
}
