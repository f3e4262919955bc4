/*
 * Keeps the chat input's views as final fields that a subclass sets once through the constructor,
 * while ViewDataBinding keeps the root and the binding component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.vanniktech.emoji.EmojiEditText;

import androidx.databinding.ViewDataBinding;

/** Views of chat_input.xml that ChatInputBinding binds: the message box, emoji and send buttons, raise-hand icon. */
public abstract class BaseChatInputBinding extends ViewDataBinding {
    public final EmojiEditText etEmoji;
    public final ImageButton ibEmoji;
    public final ImageView ibHandRaise;
    public final ImageButton ibSend;
    public final LinearLayout llMessageParent;
    public final View viewSeparator;

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged; the six views
     * arrive already resolved, since this class looks nothing up itself.
     */
    protected BaseChatInputBinding(Object bindingComponent, View root, int localFieldCount,
            EmojiEditText etEmoji, ImageButton ibEmoji, ImageView ibHandRaise, ImageButton ibSend, LinearLayout
            llMessageParent, View viewSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.etEmoji = etEmoji;
        this.ibEmoji = ibEmoji;
        this.ibHandRaise = ibHandRaise;
        this.ibSend = ibSend;
        this.llMessageParent = llMessageParent;
        this.viewSeparator = viewSeparator;
    }
}
