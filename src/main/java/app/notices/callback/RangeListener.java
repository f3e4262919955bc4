/*
 * Callback receiving a value along with its min and max in one call, ordered min, value, max.
 */
package app.notices.callback;

public interface RangeListener {
    void onRangeChanged(int min, int value, int max);
}
