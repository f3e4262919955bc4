/*
 * Binds the select-contacts fragment layout, including two included sub-layouts that get their own
 * nested bindings. bind checks each view right after its lookup and throws at once with that
 * view's resource name, instead of using a shared labeled block. The search view and the
 * progress-bar view are each found by ID and handed to their nested binding classes' bind methods.
 * All remaining views are then checked in the written order, so the first absent one decides the
 * message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.april2019.ls.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectContactsBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Nested binding built from the view found under R.id.common_search_contacts; any exception
     * its bind throws propagates out of this bind before later views are checked.
     */
    public final CommonSearchContactsBinding commonSearchContacts;
    public final FloatingActionButton fabDone;
    public final ProgressBarBinding progressBar;
    public final RecyclerView rvContacts;
    public final TextView tvNoContacts;

    public FragmentSelectContactsBinding(RelativeLayout root, CommonSearchContactsBinding commonSearchContacts,
            FloatingActionButton fabDone, ProgressBarBinding progressBar, RecyclerView rvContacts,
            TextView tvNoContacts) {
        this.root = root;
        this.commonSearchContacts = commonSearchContacts;
        this.fabDone = fabDone;
        this.progressBar = progressBar;
        this.rvContacts = rvContacts;
        this.tvNoContacts = tvNoContacts;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, parent must not be null; inflation always passes false so that the
     * fragment's own root comes back for bind.
     */
    public static FragmentSelectContactsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_select_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectContactsBinding bind(View rootView) {
        // The view found under this ID is treated as the root of the nested layout and passed
        // whole to that layout's binding.
        View childIncluded1 = ViewBindings.findChildViewById(rootView, R.id.common_search_contacts);
        CommonSearchContactsBinding commonSearchContacts;
        if (childIncluded1!=null) {
        commonSearchContacts = CommonSearchContactsBinding.bind(childIncluded1);
        }
        else {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.common_search_contacts)));
      }
        // From here on, each check throws with its own ID, so there is no shared id variable to
        // keep in step.
        FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, R.id.fab_done);
        if (fabDone ==null ) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fab_done)));
        }
        // The progress bar is also a nested binding, built only after the search layout and the
        // fab have been found.
        View childIncluded2 = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        ProgressBarBinding progressBar;
        if (childIncluded2!=null) {
        progressBar = ProgressBarBinding.bind(childIncluded2);
        }
        else {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
      }
        RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, R.id.rv_contacts);
        if (rvContacts ==null ) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_contacts)));
        }
        TextView tvNoContacts = ViewBindings.findChildViewById(rootView, R.id.tv_no_contacts);
        if (tvNoContacts ==null ) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_no_contacts)));
        }
        // Assumes the fragment's top view is a RelativeLayout; any other type throws
        // ClassCastException after every lookup has passed.
        return new FragmentSelectContactsBinding((RelativeLayout) rootView, commonSearchContacts, fabDone, progressBar, rvContacts, tvNoContacts);
    }
}
