/*
 * Callback with one method for each of three text strings: first, second and third.
 */
package app.notices.callback;

public interface TextTripleListener {
    void onFirstText(String text);

    void onSecondText(String text);

    void onThirdText(String text);
}
