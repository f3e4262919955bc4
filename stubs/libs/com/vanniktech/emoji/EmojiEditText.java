package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the Emoji library's (com.vanniktech:emoji) EmojiEditText, not served here: the text box of
 * the chat input (chat_input.xml). The project calls none of its own members, so this is a plain edit text.
 */
public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
