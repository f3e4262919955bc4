package com.vanniktech.emoji;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the Emoji library's (com.vanniktech:emoji) EmojiPopup, not served here, under the minified
 * names that the live chat calls: c() tells whether the popup shows, i() shows or hides it. The popup is a
 * row of emoji at the bottom of the root view; a tapped one goes into the edit text at its cursor.
 */
public final class EmojiPopup {

    /**
     * Ten fixed emoji, unlike the library's popup, which offers every emoji in category pages with
     * recents.
     */
    private static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F", "\uD83D\uDD25", "\uD83E\uDD14"};

    private final View rootView;
    private final PopupWindow popupWindow;

    private EmojiPopup(View rootView, EditText editText, OnEmojiPopupDismissListener dismissListener) {
        this.rootView = rootView;
        LinearLayout row = new LinearLayout(rootView.getContext());
        for (String emoji : EMOJI) {
            TextView item = new TextView(rootView.getContext());
            item.setText(emoji);
            item.setTextSize(24f);
            item.setPadding(12, 12, 12, 12);
            item.setOnClickListener(v -> editText.getText().replace(Math.max(editText.getSelectionStart(), 0),
                    Math.max(editText.getSelectionEnd(), 0), emoji));
            row.addView(item);
        }
        popupWindow = new PopupWindow(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener::onEmojiPopupDismiss);
        }
    }

    /** whether the popup shows */
    public boolean c() {
        return popupWindow.isShowing();
    }

    /** Shows the popup, or hides it when it shows. */
    public void i() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    public interface OnEmojiPopupDismissListener {
        void onEmojiPopupDismiss();
    }

    public static final class Builder {

        private final View rootView;
        private OnEmojiPopupDismissListener dismissListener;

        private Builder(View rootView) {
            this.rootView = rootView;
        }

        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        /** what to do once the popup was hidden */
        public Builder c(OnEmojiPopupDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public EmojiPopup build(EditText editText) {
            return new EmojiPopup(rootView, editText, dismissListener);
        }
    }
}
