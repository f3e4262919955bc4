/*
 * Gives typed access to the dialog_student_list layout: a LinearLayout root holding a
 * RecyclerView. It is obtained through inflate or bind.
 */
package co.valmera.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.april2019.ls.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStudentListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public DialogStudentListBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogStudentListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so bind receives the dialog's own root even when it is
        // then added to parent.
        View root = layoutInflater.inflate(R.layout.dialog_student_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogStudentListBinding bind(View rootView) {
        int id;
        // The labelled block returns the binding from inside when the RecyclerView is found. A
        // missing child breaks out to the throw below, so bind never returns a binding with a null
        // list.
        missingId: {
            RecyclerView recyclerView;
            // id is kept outside the block so the error message can name the resource that was not
            // found.
            id = R.id.recycler_view;
            recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DialogStudentListBinding((LinearLayout) rootView, recyclerView);
        }
        // The message carries the full resource name that getResourceName gives for recycler_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
