/*
 * Shows a poll option's position as a letter, turning the stored OptionData's index into A, B, C
 * and so on when bindings execute. The constructor finds tvOption and tags the root. setItem only
 * stores the item, so the text changes on the next executeBindings, which invalidateAll asks for
 * through requestRebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.april2019.ls.R;
import co.valmera.app.data.model.antmedia.OptionData;

/** Binding of option_item.xml (an option of a live-class poll): its variable item shows as the option's letter. */
public class OptionItemBinding extends ViewDataBinding {

    public final TextView tvOption;
    private OptionData mItem;

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvOption = root.findViewById(R.id.tvOption);
        setRootTag(root);
    }

    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is requested only when a parent exists. A true flag with a null parent
        // therefore inflates detached instead of failing.
        return new OptionItemBinding(null, inflater.inflate(R.layout.option_item, parent, attachToParent && parent != null));
    }

    public void setItem(OptionData item) {
        this.mItem = item;
    }

    public OptionData getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
        if (mItem != null) {
            // Index 0 gives "A" and index 2 gives "C". With a null item nothing is written, so the
            // view keeps its previous text.
            tvOption.setText(String.valueOf((char) ('A' + mItem.getIndex())));
        }
    }
}
