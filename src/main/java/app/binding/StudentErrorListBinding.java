/*
 * Gives typed access to the student error list screen: a toolbar, a header, an error count, a
 * list, a footer and an add-student button. inflate expands
 * R.layout.activity_student_error_list_info, optionally under a parent. bind then checks eight
 * child ids in a fixed order, building the binding only when all are present and otherwise
 * throwing with the name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class StudentErrorListBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final Button addStudentButton;
    /**
     * Kept as a plain View because bind does no cast for R.id.divider1, so any view type may sit
     * there.
     */
    public final View divider;
    public final TextView errorCountText;
    public final TextView footerDescriptionText;
    /**
     * Cast to AppCompatTextView, a narrower type than the TextView used for the other texts, so a
     * plain TextView under R.id.headerText would fail the cast.
     */
    public final AppCompatTextView headerText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * bind passes backgroundLayout from R.id.layoutForBackground along with the kept views, and
     * its argument order must match this list.
     */
    public StudentErrorListBinding(ConstraintLayout root, Button addStudentButton, View divider, TextView errorCountText,
            TextView footerDescriptionText, AppCompatTextView headerText, LinearLayout backgroundLayout,
            RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.addStudentButton = addStudentButton;
        this.divider = divider;
        this.errorCountText = errorCountText;
        this.footerDescriptionText = footerDescriptionText;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Each lookup sets id first, so a failure falls through to the throw with that id. For
     * example, if rvStudentErrorList is missing, the first six checks pass, id becomes
     * R.id.rvStudentErrorList, the lookup returns null and the message reports that name; toolbar
     * is never looked up.
     */
    public static StudentErrorListBinding bind(View view) {
        int id = R.id.btnAddStudent;
        Button addStudentButton = (Button) ViewBindings.findChildViewById(view, R.id.btnAddStudent);
        if (addStudentButton != null) {
            id = R.id.divider1;
            View divider = ViewBindings.findChildViewById(view, R.id.divider1);
            if (divider != null) {
                id = R.id.errorCount;
                TextView errorCountText = (TextView) ViewBindings.findChildViewById(view, R.id.errorCount);
                if (errorCountText != null) {
                    id = R.id.footerDescription;
                    TextView footerDescriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.footerDescription);
                    if (footerDescriptionText != null) {
                        id = R.id.headerText;
                        AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.headerText);
                        if (headerText != null) {
                            id = R.id.layoutForBackground;
                            LinearLayout backgroundLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutForBackground);
                            if (backgroundLayout != null) {
                                id = R.id.rvStudentErrorList;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvStudentErrorList);
                                if (recyclerView != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        // The cast throws ClassCastException if view is not a
                                        // ConstraintLayout.
                                        return new StudentErrorListBinding((ConstraintLayout) view, addStudentButton, divider,
                                                errorCountText, footerDescriptionText, headerText,
                                                backgroundLayout, recyclerView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Standalone form with no parent and nothing attached.
     */
    public static StudentErrorListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudentErrorListBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // Passing false and adding the view by hand keeps the returned view the layout root, which
        // bind needs. A null group with attachToParent true fails on addView.
        View view = inflater.inflate(R.layout.activity_student_error_list_info, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
