/*
 * Binds the subject_bottom_sheet layout: a title, a text view named optionalView, a RecyclerView
 * of subjects, and submit and cancel buttons under a LinearLayout root. inflate creates the tree
 * detached, attaches it only when asked, and hands it to bind. bind checks five ids in order and
 * throws at the first missing one, naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class SubjectBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind treats optional_view as required: if it is absent, binding fails with the missing-id
     * exception like any other view.
     */
    @NonNull
    public final TextView optionalView;

    @NonNull
    public final RecyclerView rvSubjects;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnCancel;

    /**
     * Private, so instances come only from bind or inflate, after every view has been checked.
     */
    private SubjectBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView optionalView, @NonNull RecyclerView rvSubjects,
            @NonNull Button btnSubmit, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.optionalView = optionalView;
        this.rvSubjects = rvSubjects;
        this.btnSubmit = btnSubmit;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubjectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand, so bind receives the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.subject_bottom_sheet, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubjectBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so breaking out leaves id naming the first
        // missing view.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.optional_view;
            TextView optionalView = ViewBindings.findChildViewById(rootView, id);
            if (optionalView == null) {
                break missingId;
            }

            id = R.id.rv_subjects;
            RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
            if (rvSubjects == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // Reached only when all five views exist. The cast requires the layout root to be a
            // LinearLayout.
            return new SubjectBottomSheetBinding((LinearLayout) rootView, tvTitle, optionalView,
                    rvSubjects, btnSubmit, btnCancel);
        }
        // For example, if rv_subjects is missing, tv_title and optional_view were found, the
        // buttons are never searched, and the message names rv_subjects.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
