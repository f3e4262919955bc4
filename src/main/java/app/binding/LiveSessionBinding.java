/*
 * Builds typed references to the live-session screen's views: a course header, duration and
 * resource rows, a coupon row, two dividers and the trial and reload buttons. inflate creates the
 * layout and hands its root to bind. bind does one findViewById per view and passes all the
 * results to the private constructor. None of the lookups is checked, so the only view this
 * binding guarantees is its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/**
 * Instances come only from inflate or bind. Every field is final and set once in the constructor,
 * so a binding never switches to other views.
 */
public final class LiveSessionBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final ImageView courseImage;
    public final TextView courseName;
    public final TextView courseDescription;
    public final View topDivider;
    public final ImageView durationIcon;
    public final TextView durationHeading;
    public final TextView durationSubHeading;
    public final ImageView resourceIcon;
    public final TextView resourceHeading;
    public final TextView resourceSubHeading;
    public final LinearLayout offerGroup;
    public final ImageView couponIcon;
    public final TextView couponText;
    public final View bottomDivider;
    public final Button trialButton;
    public final Button reloadButton;

    /**
     * The parameter order must match the argument order in bind exactly. Many neighbouring
     * parameters share a type, such as the six TextViews, so a swapped pair would still compile
     * and bind the wrong views.
     */
    private LiveSessionBinding(LinearLayout root, LinearLayout contentLayout, ImageView courseImage, TextView courseName, TextView courseDescription, View topDivider, ImageView durationIcon, TextView durationHeading, TextView durationSubHeading, ImageView resourceIcon, TextView resourceHeading, TextView resourceSubHeading, LinearLayout offerGroup, ImageView couponIcon, TextView couponText, View bottomDivider, Button trialButton, Button reloadButton) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.courseImage = courseImage;
        this.courseName = courseName;
        this.courseDescription = courseDescription;
        this.topDivider = topDivider;
        this.durationIcon = durationIcon;
        this.durationHeading = durationHeading;
        this.durationSubHeading = durationSubHeading;
        this.resourceIcon = resourceIcon;
        this.resourceHeading = resourceHeading;
        this.resourceSubHeading = resourceSubHeading;
        this.offerGroup = offerGroup;
        this.couponIcon = couponIcon;
        this.couponText = couponText;
        this.bottomDivider = bottomDivider;
        this.trialButton = trialButton;
        this.reloadButton = reloadButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attach false so that bind receives the layout's root rather than parent.
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static LiveSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is looked up from the root. A missing id stores null instead of throwing, so the
     * failure shows up later as a NullPointerException at the first use of that field.
     */
    public static LiveSessionBinding bind(View rootView) {
        LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        ImageView courseImage = rootView.findViewById(R.id.courseImage);
        TextView courseName = rootView.findViewById(R.id.courseName);
        TextView courseDescription = rootView.findViewById(R.id.courseDescription);
        View topDivider = rootView.findViewById(R.id.topDivider);
        ImageView durationIcon = rootView.findViewById(R.id.durationIcon);
        TextView durationHeading = rootView.findViewById(R.id.durationHeading);
        TextView durationSubHeading = rootView.findViewById(R.id.durationSubHeading);
        ImageView resourceIcon = rootView.findViewById(R.id.resourceIcon);
        TextView resourceHeading = rootView.findViewById(R.id.resourceHeading);
        TextView resourceSubHeading = rootView.findViewById(R.id.resourceSubHeading);
        LinearLayout offerGroup = rootView.findViewById(R.id.offerGroup);
        ImageView couponIcon = rootView.findViewById(R.id.couponIcon);
        TextView couponText = rootView.findViewById(R.id.couponText);
        View bottomDivider = rootView.findViewById(R.id.bottomDivider);
        Button trialButton = rootView.findViewById(R.id.trialButton);
        Button reloadButton = rootView.findViewById(R.id.reloadButton);
        // The root cast throws ClassCastException if the layout's top element is not a
        // LinearLayout.
        return new LiveSessionBinding((LinearLayout) rootView, contentLayout, courseImage, courseName, courseDescription, topDivider, durationIcon, durationHeading, durationSubHeading, resourceIcon, resourceHeading, resourceSubHeading, offerGroup, couponIcon, couponText, bottomDivider, trialButton, reloadButton);
    }
}
