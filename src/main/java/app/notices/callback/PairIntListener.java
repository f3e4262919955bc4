/*
 * Callback receiving two ints together, named left and right, in one call.
 */
package app.notices.callback;

public interface PairIntListener {
    void onPairChanged(int left, int right);
}
