/*
 * Wraps the announcement card layout so callers reach its views through typed final fields instead
 * of repeated lookups. inflate expands R.layout.dynamic_card_announcements, optionally attaches it
 * to a parent, and hands the tree to bind. bind looks up seven required children by id in a fixed
 * order, and it either builds the binding or throws with the name of the first child it could not
 * find. getRoot returns the ConstraintLayout the whole card hangs from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

public final class AnnouncementCardBinding implements ViewBinding {
    /**
     * The view passed to bind itself, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout announcementLayout;
    public final ImageView clockIcon;
    public final ImageView quotesIcon;
    public final TextView batchTitle;
    public final TextView descriptionTitle;
    public final TextView timeText;
    public final TextView tutorName;

    public AnnouncementCardBinding(ConstraintLayout root, ConstraintLayout announcementLayout, ImageView clockIcon,
            ImageView quotesIcon, TextView batchTitle, TextView descriptionTitle, TextView timeText,
            TextView tutorName) {
        this.root = root;
        this.announcementLayout = announcementLayout;
        this.clockIcon = clockIcon;
        this.quotesIcon = quotesIcon;
        this.batchTitle = batchTitle;
        this.descriptionTitle = descriptionTitle;
        this.timeText = timeText;
        this.tutorName = tutorName;
    }

    /**
     * Each lookup first records its id in id, so when a check fails, control drops out of every
     * nested if with id still naming the missing view. For example, if iv_quotes is absent, the
     * first two checks pass, id holds R.id.iv_quotes, and the message ends with its resource name.
     * A second missing view later in the order is never reported.
     */
    public static AnnouncementCardBinding bind(View view) {
        int id = R.id.cl_announcement;
        ConstraintLayout announcementLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_announcement);
        if (announcementLayout != null) {
            id = R.id.iv_clock;
            ImageView clockIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_clock);
            if (clockIcon != null) {
                id = R.id.iv_quotes;
                ImageView quotesIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_quotes);
                if (quotesIcon != null) {
                    id = R.id.tv_batch_title;
                    TextView batchTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_batch_title);
                    if (batchTitle != null) {
                        id = R.id.tv_desc_title;
                        TextView descriptionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc_title);
                        if (descriptionTitle != null) {
                            id = R.id.tv_time_text;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_text);
                            if (timeText != null) {
                                id = R.id.tv_tutor_name;
                                TextView tutorName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tutor_name);
                                if (tutorName != null) {
                                    // The cast of view throws ClassCastException if the root
                                    // passed to bind is not a ConstraintLayout.
                                    return new AnnouncementCardBinding((ConstraintLayout) view, announcementLayout, clockIcon,
                                            quotesIcon, batchTitle, descriptionTitle, timeText,
                                            tutorName);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AnnouncementCardBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // The parent goes to the inflater only so that it can build matching layout params, and
        // attaching is done by hand below. This keeps bind working on the layout root rather than
        // on group. With attachToParent true, group must be non-null.
        View view = inflater.inflate(R.layout.dynamic_card_announcements, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
