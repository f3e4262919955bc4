/*
 * Data-binding class for the chat input layout that maps the root and six child views into typed
 * references and tracks whether a rebind is pending. executeBindings only clears the dirty flag,
 * so a rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.april2019.ls.R;

public class ChatInputBinding extends BaseChatInputBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 holds the root, which is why
     * mapBindings is asked for 7 slots for six IDs.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSeparator, 1);
        sViewsWithIds.put(R.id.llMessageParent, 2);
        sViewsWithIds.put(R.id.ibEmoji, 3);
        sViewsWithIds.put(R.id.etEmoji, 4);
        sViewsWithIds.put(R.id.ibSend, 5);
        sViewsWithIds.put(R.id.ibHandRaise, 6);
    }
    public final LinearLayout root;

    public ChatInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiEditText) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag and then calling setRootTag links the root view to this binding;
        // invalidateAll then marks it dirty and requests the first rebind.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1, and any
     * nonzero value makes hasPendingBindings return true.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
