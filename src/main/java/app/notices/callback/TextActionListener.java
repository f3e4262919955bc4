/*
 * Callback with two separate methods, one for a primary and one for a secondary text string.
 */
package app.notices.callback;

public interface TextActionListener {
    void onPrimaryText(String text);

    void onSecondaryText(String text);
}
