/*
 * Declares an abstract data-binding holder for the onboarding screen. It keeps references to the
 * skip button, title and description texts, back and next texts, a ViewPager and a page indicator.
 * The constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores the seven views. Any binding logic is left to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public abstract class OnboardingBinding extends ViewDataBinding {
    @NonNull
    public final Button skipButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView backText;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final PageIndicatorView pageIndicator;

    public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button skipButton, TextView titleText, TextView descriptionText, TextView backText,
            TextView nextText, ViewPager pager, PageIndicatorView pageIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipButton = skipButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.backText = backText;
        this.nextText = nextText;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
    }
}
