/*
 * Holds typed references to the views of the add-resource screen layout, so callers can reach them
 * without repeated lookups. A caller can inflate the layout through either inflate overload, which
 * passes the new view to bind, or can pass an existing view straight to bind. bind looks up twelve
 * required children by id in a fixed order and builds the holder only when all of them are found.
 * The first absent id is turned into its resource name and thrown in a NullPointerException. The
 * layout's root must be a LinearLayout, because bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class AddResourceBinding implements ViewBinding {
    /**
     * root is the layout's top-level view and is the value getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final EditText linkEditText;

    @NonNull
    public final EditText titleEditText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final LinearLayout categoryContainer;

    @NonNull
    public final LinearLayout videoMetadataContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView categoriesText;

    @NonNull
    public final TextView categoryLabelText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView liveText;

    /**
     * bind calls this constructor only after every lookup has returned a non-null view, so each
     * stored field can be relied on as non-null.
     */
    public AddResourceBinding(@NonNull LinearLayout root, @NonNull Button doneButton,
            @NonNull EditText linkEditText, @NonNull EditText titleEditText,
            @NonNull ImageView thumbnailImage, @NonNull LinearLayout doneContainer,
            @NonNull LinearLayout categoryContainer, @NonNull LinearLayout videoMetadataContainer,
            @NonNull Toolbar toolbar, @NonNull TextView categoriesText,
            @NonNull TextView categoryLabelText, @NonNull TextView durationText,
            @NonNull TextView liveText) {
        this.root = root;
        this.doneButton = doneButton;
        this.linkEditText = linkEditText;
        this.titleEditText = titleEditText;
        this.thumbnailImage = thumbnailImage;
        this.categoryContainer = categoryContainer;
        this.videoMetadataContainer = videoMetadataContainer;
        this.toolbar = toolbar;
        this.categoriesText = categoriesText;
        this.categoryLabelText = categoryLabelText;
        this.durationText = durationText;
        this.liveText = liveText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static AddResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout parameters from
        // parent while leaving attachment to the check below. When attachToParent is true, parent
        // must be non-null for addView to work.
        View root = inflater.inflate(R.layout.activity_add_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so a layout that lacks any required id fails
        // here at creation time.
        return bind(root);
    }

    @NonNull
    public static AddResourceBinding bind(@NonNull View view) {
        // id is declared outside the labelled block so that the code after the block can still
        // read which lookup was attempted last.
        int id;
        // Each lookup assigns id before searching and breaks out of the block on null. Control
        // reaches the code after the block only through such a break, because a successful pass
        // returns from inside it.
        missingId: {
            id = R.id.b_done;
            Button doneButton = ViewBindings.findChildViewById(view, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.et_enter_link;
            EditText linkEditText = ViewBindings.findChildViewById(view, id);
            if (linkEditText == null) {
                break missingId;
            }

            id = R.id.et_enter_title;
            EditText titleEditText = ViewBindings.findChildViewById(view, id);
            if (titleEditText == null) {
                break missingId;
            }

            id = R.id.iv_video_thumbnail;
            ImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.ll_btn_done;
            LinearLayout doneContainer = ViewBindings.findChildViewById(view, id);
            if (doneContainer == null) {
                break missingId;
            }

            id = R.id.ll_select_category;
            LinearLayout categoryContainer = ViewBindings.findChildViewById(view, id);
            if (categoryContainer == null) {
                break missingId;
            }

            id = R.id.ll_video_metadata;
            LinearLayout videoMetadataContainer = ViewBindings.findChildViewById(view, id);
            if (videoMetadataContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_categories;
            TextView categoriesText = ViewBindings.findChildViewById(view, id);
            if (categoriesText == null) {
                break missingId;
            }

            id = R.id.tv_category_label;
            TextView categoryLabelText = ViewBindings.findChildViewById(view, id);
            if (categoryLabelText == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView durationText = ViewBindings.findChildViewById(view, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_video_live;
            TextView liveText = ViewBindings.findChildViewById(view, id);
            if (liveText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type raises a
            // ClassCastException here.
            return new AddResourceBinding((LinearLayout) view, doneButton, linkEditText,
                    titleEditText, thumbnailImage, doneContainer, categoryContainer,
                    videoMetadataContainer, toolbar, categoriesText, categoryLabelText, durationText,
                    liveText);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing title field would be reported with a name ending in id/et_enter_title, which
        // makes the message readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
