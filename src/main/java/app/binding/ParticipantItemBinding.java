/*
 * Shows a poll option's letter in the participant view. The stored OptionData's index becomes A,
 * B, C and so on when bindings execute. The constructor looks up optionLayout and tvOption once
 * and tags the root. setItem only stores the item, and invalidateAll calls requestRebind so that
 * executeBindings writes the letter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.april2019.ls.R;
import co.valmera.app.data.model.antmedia.OptionData;

/** Binding of participant_item.xml (a poll option as a participant sees the answer): its variable item shows as the option's letter. */
public class ParticipantItemBinding extends ViewDataBinding {

    public final LinearLayout optionLayout;
    public final TextView tvOption;
    private OptionData mItem;

    public ParticipantItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Both lookups are unchecked, so a missing id leaves that field null.
        this.optionLayout = root.findViewById(R.id.optionLayout);
        this.tvOption = root.findViewById(R.id.tvOption);
        setRootTag(root);
    }

    public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches only when a parent is given, so a null parent never causes an attach attempt.
        return new ParticipantItemBinding(null, inflater.inflate(R.layout.participant_item, parent, attachToParent && parent != null));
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
            // Index 1 gives "B" and index 3 gives "D". Without an item the text is left as it was.
            tvOption.setText(String.valueOf((char) ('A' + mItem.getIndex())));
        }
    }
}
