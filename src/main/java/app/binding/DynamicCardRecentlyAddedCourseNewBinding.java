/*
 * Binds a course card layout to typed fields for its image, title, price, discount, coupon and
 * tag-list views. inflate creates the layout detached, adds it to a parent when asked, and then
 * passes the root to bind; bind also accepts a root that was inflated elsewhere. bind looks up
 * twelve child views in order. It either throws on the first one that is missing or builds the
 * binding with all of them plus the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.april2019.ls.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicCardRecentlyAddedCourseNewBinding implements ViewBinding {
    /**
     * The object passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    public final ConstraintLayout root;
    public final ImageView ivCourseImage;
    /**
     * Bound from R.id.iv_icon_coupon; the field name and the ID name differ, so search the layout
     * by the ID.
     */
    public final ImageView ivCouponIcon;
    public final LinearLayout llCouponDiscount;
    public final LinearLayout llPriceInfo;
    public final RecyclerView rvTags;
    public final TextView tvContinueLearning;
    public final TextView tvCouponDiscount;
    public final TextView tvCourseTitle;
    public final TextView tvDiscPrice;
    public final TextView tvDiscount;
    public final TextView tvPrice;
    public final View viewBottomDivider;

    /**
     * Only assigns fields; every argument is taken as given, with no null check, so bind is the
     * path that guarantees non-null views.
     */
    public DynamicCardRecentlyAddedCourseNewBinding(ConstraintLayout root, ImageView ivCourseImage,
            ImageView ivCouponIcon, LinearLayout llCouponDiscount, LinearLayout llPriceInfo, RecyclerView rvTags,
            TextView tvContinueLearning, TextView tvCouponDiscount, TextView tvCourseTitle, TextView tvDiscPrice,
            TextView tvDiscount, TextView tvPrice, View viewBottomDivider) {
        this.root = root;
        this.ivCourseImage = ivCourseImage;
        this.ivCouponIcon = ivCouponIcon;
        this.llCouponDiscount = llCouponDiscount;
        this.llPriceInfo = llPriceInfo;
        this.rvTags = rvTags;
        this.tvContinueLearning = tvContinueLearning;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCourseTitle = tvCourseTitle;
        this.tvDiscPrice = tvDiscPrice;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
        this.viewBottomDivider = viewBottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Only a three-argument inflate exists, so callers always decide whether to attach; a null
     * parent works only with attachToParent false, since addView would otherwise be called on
     * null.
     */
    public static DynamicCardRecentlyAddedCourseNewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the card's own root rather than the
        // parent, which bind needs for its cast.
        View root = layoutInflater.inflate(R.layout.dynamic_card_recently_added_course_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup records its resource ID in id before searching, so the throw at the end reports
     * the view whose lookup returned null.
     */
    public static DynamicCardRecentlyAddedCourseNewBinding bind(View rootView) {
        int id;
        // For example, if iv_course_image and iv_icon_coupon are found but ll_coupon_discount is
        // not, the break jumps past the return with id equal to R.id.ll_coupon_discount.
        missingId: {
            ImageView ivCourseImage;
            ImageView ivCouponIcon;
            LinearLayout llCouponDiscount;
            LinearLayout llPriceInfo;
            RecyclerView rvTags;
            TextView tvContinueLearning;
            TextView tvCouponDiscount;
            TextView tvCourseTitle;
            TextView tvDiscPrice;
            TextView tvDiscount;
            TextView tvPrice;
            View viewBottomDivider;
            // Lookups run in this fixed order, and only the first absent view is reported even if
            // several are missing.
            id = R.id.iv_course_image;
            ivCourseImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseImage == null) {
                break missingId;
            }

            id = R.id.iv_icon_coupon;
            ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponIcon == null) {
                break missingId;
            }

            id = R.id.ll_coupon_discount;
            llCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llCouponDiscount == null) {
                break missingId;
            }

            id = R.id.ll_price_info;
            llPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPriceInfo == null) {
                break missingId;
            }

            id = R.id.rv_tags;
            rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }

            id = R.id.tv_continue_learning;
            tvContinueLearning = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueLearning == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount;
            tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscount == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_disc_price;
            tvDiscPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscPrice == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_price;
            tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.view_bottom_divider;
            viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomDivider == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // twelve lookups have succeeded.
            return new DynamicCardRecentlyAddedCourseNewBinding((ConstraintLayout) rootView, ivCourseImage,
                    ivCouponIcon, llCouponDiscount, llPriceInfo, rvTags, tvContinueLearning, tvCouponDiscount,
                    tvCourseTitle, tvDiscPrice, tvDiscount, tvPrice, viewBottomDivider);
        }
        // Reached only through a break; the numeric id is turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
