/*
 * Wraps one chat row in a data binding that has no variables. The constructor finds the three
 * sections by id, and each Section caches its own child views. The overridden binding hooks do
 * nothing, so text is set directly through a Section's setters and not through pending bindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.april2019.ls.R;

/**
 * Binding of rv_chat_layout.xml (a row of the live chat): a received message, a sent one and a room notice
 * of a participant, of which the row shows one.
 */
public class ChatItemBinding extends ViewDataBinding {

    public final Section layoutMessageReceived;
    public final Section layoutMessageSent;
    public final Section wParticipant;

    public ChatItemBinding(DataBindingComponent bindingComponent, View root) {
        // localFieldCount is 0 because the binding observes no fields. setRootTag ties the binding
        // to root so it can be got back from that view later.
        super(bindingComponent, root, 0);
        // Each of the three section ids must exist in the row, because new Section(null) would
        // throw on its first lookup.
        this.layoutMessageReceived = new Section(root.findViewById(R.id.layoutMessageReceived));
        this.layoutMessageSent = new Section(root.findViewById(R.id.layoutMessageSent));
        this.wParticipant = new Section(root.findViewById(R.id.wParticipant));
        setRootTag(root);
    }

    /**
     * With no variables or observables, there is nothing to invalidate, no binding is ever pending
     * and executeBindings has no work.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /** One of the row's parts, with its variables (name, message, time) bound to its texts; views it lacks are null. */
    public static class Section {

        public final View root;
        public final LinearLayout layoutMessage;
        public final LinearLayout layoutContent;
        public final CardView cardMessage;
        public final ImageView ivParticipant;
        public final ImageView ivInfo;
        public final TextView tvParticipantInitials;
        public final TextView tvAdminLabel;
        public final TextView tvName;
        public final TextView tvMessage;
        public final TextView tvTime;

        /**
         * Looks every view up under this section's root only, so the same ids in the other
         * sections are not picked up.
         */
        Section(View root) {
            this.root = root;
            this.layoutMessage = root.findViewById(R.id.layoutMessage);
            this.layoutContent = root.findViewById(R.id.layoutContent);
            this.cardMessage = root.findViewById(R.id.cardMessage);
            this.ivParticipant = root.findViewById(R.id.ivParticipant);
            this.ivInfo = root.findViewById(R.id.ivInfo);
            this.tvParticipantInitials = root.findViewById(R.id.tvParticipantInitials);
            this.tvAdminLabel = root.findViewById(R.id.tvAdminLabel);
            this.tvName = root.findViewById(R.id.tvName);
            this.tvMessage = root.findViewById(R.id.tvMessage);
            this.tvTime = root.findViewById(R.id.tvTime);
        }

        /**
         * The setters write straight to their text view and throw if this section has no such
         * view.
         */
        public void setName(String name) {
            tvName.setText(name);
        }

        public void setMessage(String message) {
            tvMessage.setText(message);
        }

        public void setTime(String time) {
            tvTime.setText(time);
        }
    }
}
