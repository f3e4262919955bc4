/*
 * Holds typed references to the views of chat_fragment.xml. The public constructor has mapBindings
 * walk the root and collect views into a 24-slot array. The private constructor casts each slot
 * into its field, wrapping slots 21 and 22 in the small panel holders and slot 23 in a
 * ChatInputBinding. The pinned-message setters write text straight into their TextViews, and
 * executeBindings is empty, so this class evaluates no layout expressions. The view model is only
 * stored for callers to read back.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatInputBinding;
import co.april2019.ls.R;
import viewmodel.ChatViewModel;

/**
 * Binding of chat_fragment.xml (the live room's chat panel): its views, the message input (chat_input.xml),
 * the blocked and got-it panels, and the variables pinnedMessage and pinnedTime bound to the pinned message's
 * texts.
 */
public class ChatFragmentBinding extends ViewDataBinding {

    /**
     * Null because the message input is not resolved as an included layout; slot 23 is wrapped by
     * hand into messagePanel instead.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The root takes slot 0 and
     * is not listed, which is why 23 entries give 24 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot the private constructor reads for that view, e.g. clHeader ends up
        // in bindings[1].
        sViewsWithIds.put(R.id.clHeader, 1);
        sViewsWithIds.put(R.id.tvOptionMenuName, 2);
        sViewsWithIds.put(R.id.llChatCloseBtn, 3);
        sViewsWithIds.put(R.id.view3, 4);
        sViewsWithIds.put(R.id.containerPinnedChats, 5);
        sViewsWithIds.put(R.id.clPinnedChat, 6);
        sViewsWithIds.put(R.id.tvPinnedMessage, 7);
        sViewsWithIds.put(R.id.tvTimeStamp, 8);
        sViewsWithIds.put(R.id.tvReadMore, 9);
        sViewsWithIds.put(R.id.icClosePinnedMessage, 10);
        sViewsWithIds.put(R.id.containerPrivateChatLabel, 11);
        sViewsWithIds.put(R.id.tvPrivateChatLabel, 12);
        sViewsWithIds.put(R.id.containerTutorChatLabel, 13);
        sViewsWithIds.put(R.id.tvTutorChatLabel, 14);
        sViewsWithIds.put(R.id.rvChat, 15);
        sViewsWithIds.put(R.id.llLiveClassEmpty, 16);
        sViewsWithIds.put(R.id.llLiveClassFirstEmptyCase, 17);
        sViewsWithIds.put(R.id.flFabNCount, 18);
        sViewsWithIds.put(R.id.llChatBottomFab, 19);
        sViewsWithIds.put(R.id.tvUnreadCount, 20);
        sViewsWithIds.put(R.id.blockedPanel, 21);
        sViewsWithIds.put(R.id.llGotItParent, 22);
        sViewsWithIds.put(R.id.messagePanel, 23);
    }

    public final LinearLayout llLiveSessionChatParent;
    public final LinearLayout clHeader;
    public final TextView tvOptionMenuName;
    public final ImageView llChatCloseBtn;
    public final View view3;
    public final LinearLayout containerPinnedChats;
    public final LinearLayout clPinnedChat;
    public final TextView tvPinnedMessage;
    public final TextView tvTimeStamp;
    public final TextView tvReadMore;
    public final ImageView icClosePinnedMessage;
    public final LinearLayout containerPrivateChatLabel;
    public final TextView tvPrivateChatLabel;
    public final LinearLayout containerTutorChatLabel;
    public final TextView tvTutorChatLabel;
    public final RecyclerView rvChat;
    public final LinearLayout llLiveClassEmpty;
    public final LinearLayout llLiveClassFirstEmptyCase;
    public final FrameLayout flFabNCount;
    public final ImageView llChatBottomFab;
    public final TextView tvUnreadCount;
    public final BlockedPanel blockedPanel;
    public final GotItPanel llGotItParent;
    public final ChatInputBinding messagePanel;

    private ChatViewModel mViewModel;

    public ChatFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 24 must stay one more than the highest slot in sViewsWithIds, so adding a view means
        // adding an entry and raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields: this binding watches nothing for changes.
        super(bindingComponent, root, 0);
        // Slot 0 is the root view itself.
        this.llLiveSessionChatParent = (LinearLayout) bindings[0];
        this.clHeader = (LinearLayout) bindings[1];
        this.tvOptionMenuName = (TextView) bindings[2];
        this.llChatCloseBtn = (ImageView) bindings[3];
        this.view3 = (View) bindings[4];
        this.containerPinnedChats = (LinearLayout) bindings[5];
        this.clPinnedChat = (LinearLayout) bindings[6];
        this.tvPinnedMessage = (TextView) bindings[7];
        this.tvTimeStamp = (TextView) bindings[8];
        this.tvReadMore = (TextView) bindings[9];
        this.icClosePinnedMessage = (ImageView) bindings[10];
        this.containerPrivateChatLabel = (LinearLayout) bindings[11];
        this.tvPrivateChatLabel = (TextView) bindings[12];
        this.containerTutorChatLabel = (LinearLayout) bindings[13];
        this.tvTutorChatLabel = (TextView) bindings[14];
        this.rvChat = (RecyclerView) bindings[15];
        this.llLiveClassEmpty = (LinearLayout) bindings[16];
        this.llLiveClassFirstEmptyCase = (LinearLayout) bindings[17];
        this.flFabNCount = (FrameLayout) bindings[18];
        this.llChatBottomFab = (ImageView) bindings[19];
        this.tvUnreadCount = (TextView) bindings[20];
        // Each panel holder looks up its text view under that slot's view when it is built.
        this.blockedPanel = new BlockedPanel((View) bindings[21]);
        this.llGotItParent = new GotItPanel((View) bindings[22]);
        this.messagePanel = new ChatInputBinding(bindingComponent, (View) bindings[23]);
        // Tags the root with this binding so that the binding can be found again from the view.
        setRootTag(root);
        // Requests a rebind, which ends in the empty executeBindings.
        invalidateAll();
    }

    public void setViewModel(ChatViewModel viewModel) {
        // Only stores the model; no view is updated from it.
        this.mViewModel = viewModel;
    }

    public ChatViewModel getViewModel() {
        return mViewModel;
    }

    public void setPinnedMessage(String pinnedMessage) {
        // Takes effect at once, with no rebind pass.
        tvPinnedMessage.setText(pinnedMessage);
    }

    public void setPinnedTime(String pinnedTime) {
        tvTimeStamp.setText(pinnedTime);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: the setters apply immediately and nothing is ever queued.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /** the panel shown instead of the input to a student who may not chat */
    public static class BlockedPanel {
        public final View root;
        public final TextView tvBlocked;

        BlockedPanel(View root) {
            this.root = root;
            this.tvBlocked = root.findViewById(R.id.tvBlocked);
        }
    }

    /** the first-time tip's "got it" */
    public static class GotItPanel {
        public final View root;
        public final TextView tvGotIt;

        GotItPanel(View root) {
            this.root = root;
            // Looked up under slot 22's view, so the id must sit inside that panel.
            this.tvGotIt = root.findViewById(R.id.tvGotIt);
        }
    }
}
