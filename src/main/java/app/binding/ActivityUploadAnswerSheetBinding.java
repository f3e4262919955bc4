/*
 * Binds the upload answer sheet layout's views to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up fifteen
 * child views in a fixed order and stops at the first one that is absent by throwing. Otherwise it
 * hands all of them to the constructor, which keeps ten of them in fields plus the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.april2019.ls.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUploadAnswerSheetBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to LinearLayout, so it is the top view of the
     * inflated layout.
     */
    public final LinearLayout root;
    public final LinearLayout addFiles;
    public final TextView btnDone;
    public final LinearLayout disableAddFiles;
    public final ImageView ivCollapseDown;
    public final ImageView ivCollapseUp;
    public final RecyclerView rvAttachmentList;
    public final Toolbar toolbar;
    public final AppCompatTextView tvHeadingFileCount;
    public final AppCompatTextView tvUserHintMessage;
    public final View viewSeparator;

    /**
     * Only stores references and performs no lookups or null checks, so a caller other than bind
     * must supply real views itself; the views without a matching field are accepted here but not
     * stored.
     */
    public ActivityUploadAnswerSheetBinding(LinearLayout root, TextView addButton, LinearLayout addFiles,
            TextView btnDone, ConstraintLayout clDocsListContainer, TextView disableAddButton,
            LinearLayout disableAddFiles, ImageView ivCollapseDown, ImageView ivCollapseUp, LinearLayout llBtnDone,
            ScrollView llScroll, RecyclerView rvAttachmentList, Toolbar toolbar, AppCompatTextView tvHeadingFileCount,
            AppCompatTextView tvUserHintMessage, View viewSeparator) {
        this.root = root;
        this.addFiles = addFiles;
        this.btnDone = btnDone;
        this.disableAddFiles = disableAddFiles;
        this.ivCollapseDown = ivCollapseDown;
        this.ivCollapseUp = ivCollapseUp;
        this.rvAttachmentList = rvAttachmentList;
        this.toolbar = toolbar;
        this.tvHeadingFileCount = tvHeadingFileCount;
        this.tvUserHintMessage = tvUserHintMessage;
        this.viewSeparator = viewSeparator;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is never
     * attached.
     */
    public static ActivityUploadAnswerSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityUploadAnswerSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater.inflate returns the parent
        // instead of the inflated view when it attaches, and bind needs the layout's own root;
        // attaching is done by hand afterwards.
        View root = layoutInflater.inflate(R.layout.activity_upload_answer_sheet, parent, false);
        // With attachToParent true, parent must not be null, or addView is called on null and
        // throws NullPointerException; the view is added before bind runs, so it stays attached
        // even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its resource ID in id, so whenever a lookup returns null the break
     * leaves id naming exactly that view.
     */
    public static ActivityUploadAnswerSheetBinding bind(View rootView) {
        int id;
        // Labeled block: for example, if add_button and addFiles are found but b_done is not, the
        // break skips the return with id equal to R.id.b_done, and the exception names that
        // resource.
        missingId: {
            TextView addButton;
            LinearLayout addFiles;
            TextView btnDone;
            ConstraintLayout clDocsListContainer;
            TextView disableAddButton;
            LinearLayout disableAddFiles;
            ImageView ivCollapseDown;
            ImageView ivCollapseUp;
            LinearLayout llBtnDone;
            ScrollView llScroll;
            RecyclerView rvAttachmentList;
            Toolbar toolbar;
            AppCompatTextView tvHeadingFileCount;
            AppCompatTextView tvUserHintMessage;
            View viewSeparator;
            // Lookups run in this fixed order, and only the first missing view is reported; views
            // after it are not checked.
            id = R.id.add_button;
            addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.addFiles;
            addFiles = ViewBindings.findChildViewById(rootView, id);
            if (addFiles == null) {
                break missingId;
            }

            id = R.id.b_done;
            btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.clDocsListContainer;
            clDocsListContainer = ViewBindings.findChildViewById(rootView, id);
            if (clDocsListContainer == null) {
                break missingId;
            }

            id = R.id.disable_add_button;
            disableAddButton = ViewBindings.findChildViewById(rootView, id);
            if (disableAddButton == null) {
                break missingId;
            }

            id = R.id.disableAddFiles;
            disableAddFiles = ViewBindings.findChildViewById(rootView, id);
            if (disableAddFiles == null) {
                break missingId;
            }

            id = R.id.iv_collapseButtonDown;
            ivCollapseDown = ViewBindings.findChildViewById(rootView, id);
            if (ivCollapseDown == null) {
                break missingId;
            }

            id = R.id.iv_collapseButtonUp;
            ivCollapseUp = ViewBindings.findChildViewById(rootView, id);
            if (ivCollapseUp == null) {
                break missingId;
            }

            id = R.id.llBtnDone;
            llBtnDone = ViewBindings.findChildViewById(rootView, id);
            if (llBtnDone == null) {
                break missingId;
            }

            id = R.id.ll_scroll;
            llScroll = ViewBindings.findChildViewById(rootView, id);
            if (llScroll == null) {
                break missingId;
            }

            id = R.id.rvAttachmentList;
            rvAttachmentList = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachmentList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvHeadingFileCount;
            tvHeadingFileCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingFileCount == null) {
                break missingId;
            }

            id = R.id.tvUserHintMessage;
            tvUserHintMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvUserHintMessage == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new ActivityUploadAnswerSheetBinding((LinearLayout) rootView, addButton, addFiles, btnDone,
                    clDocsListContainer, disableAddButton, disableAddFiles, ivCollapseDown, ivCollapseUp, llBtnDone,
                    llScroll, rvAttachmentList, toolbar, tvHeadingFileCount, tvUserHintMessage, viewSeparator);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
