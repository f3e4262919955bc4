/*
 * Exposes the sheet's root and its five child views as final fields, each set once by bind.
 * inflate builds the layout from R.layout.attach_sheet and hands it to bind. bind looks each view
 * up by id and throws with the resource name when one is missing, so a layout without one of these
 * views fails at bind time instead of later.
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

/** View binding of attach_sheet.xml: the add-attachment bottom sheet (camera, document, audio). */
public final class AttachSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llCamera;
    public final LinearLayout llDocument;
    public final LinearLayout llAudio;
    public final TextView tvCancel;
    public final ImageView ivClose;

    private AttachSheetBinding(LinearLayout root, LinearLayout llCamera, LinearLayout llDocument, LinearLayout llAudio, TextView tvCancel, ImageView ivClose) {
        this.root = root;
        this.llCamera = llCamera;
        this.llDocument = llDocument;
        this.llAudio = llAudio;
        this.tvCancel = tvCancel;
        this.ivClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout params during inflation. The view is added to it only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static AttachSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.attach_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AttachSheetBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    public static AttachSheetBinding bind(View rootView) {
        LinearLayout llCamera = find(rootView, R.id.ll_camera);
        LinearLayout llDocument = find(rootView, R.id.ll_document);
        LinearLayout llAudio = find(rootView, R.id.ll_audio);
        TextView tvCancel = find(rootView, R.id.tv_cancel);
        ImageView ivClose = find(rootView, R.id.iv_close);
        // The root itself must be a LinearLayout, or the cast throws ClassCastException.
        return new AttachSheetBinding((LinearLayout) rootView, llCamera, llDocument, llAudio, tvCancel, ivClose);
    }

    /**
     * Generic over the expected type, so each lookup needs no cast. A view of the wrong type shows
     * up as a ClassCastException at the caller's assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
