/*
 * A Scroller that multiplies every startScroll duration by scrollFactor; fling is not overridden
 * and keeps its own timing.
 */
package app.ui.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    /**
     * The default of 1 keeps durations as requested. The product is truncated to int, so 250 ms at
     * 1.5 becomes 375, and 3 ms at 0.5 becomes 1.
     */
    public double scrollFactor = 1;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Scale the requested duration by the scroll factor
        super.startScroll(startX, startY, dx, dy, (int)(duration * scrollFactor));
    }
}
