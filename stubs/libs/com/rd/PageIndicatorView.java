package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the PageIndicatorView library's (com.romandanylyk:pageindicatorview) view, not served here:
 * the dots under the onboarding pager. The project calls none of its members, so it draws nothing.
 */
public class PageIndicatorView extends View {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
