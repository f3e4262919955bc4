/*
 * Callback that receives a single int count in one method.
 */
package app.notices.callback;

public interface CountListener {

    void onCount(int count);
}
