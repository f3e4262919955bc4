/*
 * Gives typed access to the views of one attachment row. inflate expands
 * R.layout.item_attachment_detail_ui and passes the result to bind. bind looks up seven children
 * by id in a fixed order and throws with the name of the first one it cannot find. A binding is
 * built only when every lookup returns a view, so each field holds a view that was actually found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class AttachmentDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView attachmentIcon;
    public final ImageView optionsIcon;
    public final ProgressBar progressBar;
    public final TextView folderName;
    public final TextView folderOwner;

    /**
     * bind supplies every view it found, in its lookup order. Several parameters share a type, so
     * two swapped arguments would still compile and only the positions in bind's call decide which
     * view lands in which field.
     */
    public AttachmentDetailBinding(LinearLayout root, ImageView attachmentIcon, ImageView optionsIcon,
            LinearLayout folderLayout, ProgressBar progressBar, TextView folderName, TextView folderOwner,
            TextView tagsText) {
        this.root = root;
        this.attachmentIcon = attachmentIcon;
        this.optionsIcon = optionsIcon;
        this.progressBar = progressBar;
        this.folderName = folderName;
        this.folderOwner = folderOwner;
    }

    /**
     * ll_folder and tv_tags are required just like the views kept in fields, so a layout without
     * either of them throws here.
     */
    public static AttachmentDetailBinding bind(View view) {
        int id = R.id.iv_attachment_icon;
        ImageView attachmentIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_attachment_icon);
        if (attachmentIcon != null) {
            id = R.id.iv_options;
            ImageView optionsIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_options);
            if (optionsIcon != null) {
                id = R.id.ll_folder;
                LinearLayout folderLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_folder);
                if (folderLayout != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.tv_folder_name;
                        TextView folderName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_folder_name);
                        if (folderName != null) {
                            id = R.id.tv_folder_owner;
                            TextView folderOwner = (TextView) ViewBindings.findChildViewById(view, R.id.tv_folder_owner);
                            if (folderOwner != null) {
                                id = R.id.tv_tags;
                                TextView tagsText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tags);
                                if (tagsText != null) {
                                    // The cast throws ClassCastException if view is not a
                                    // LinearLayout.
                                    return new AttachmentDetailBinding((LinearLayout) view, attachmentIcon, optionsIcon,
                                            folderLayout, progressBar, folderName, folderOwner, tagsText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds the last id tried; for example
        // it is R.id.progress_bar if that bar is absent, and getResourceName turns it into a name
        // of the form package:id/progress_bar for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AttachmentDetailBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // Inflated detached and added to group by hand when asked, so bind always receives the
        // layout root; group must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_attachment_detail_ui, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
