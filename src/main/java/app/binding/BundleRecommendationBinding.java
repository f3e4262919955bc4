/*
 * Declares an abstract data-binding holder for a recommendation card layout. It stores thirteen
 * view references and leaves the binding of a Key model to a subclass through setKey. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding. Of
 * the views it receives, it keeps only the title, image, price, duration, subtitle, rating, count,
 * badge and description views plus the container. The other layout views passed alongside are not
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.data.model.bundlerecommendation.Key;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class BundleRecommendationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView descriptionText;

    /**
     * mKey is public and not final, and nothing in this class assigns it, so it stays null until
     * code outside this class sets it.
     */
    public Key mKey;

    public BundleRecommendationBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout topLayout, TextView titleText, ImageView iconImage,
            RoundedImageView roundedImage, ImageView leftImage, ImageView rightImage,
            LinearLayout middleLayout, LinearLayout container, LinearLayout bottomLayout,
            LinearLayout infoLayout, LinearLayout ratingLayout, LinearLayout badgeLayout,
            RelativeLayout overlayLayout, TextView priceText, TextView durationText,
            TextView subtitleText, TextView ratingText, TextView countText, TextView badgeText,
            TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.roundedImage = roundedImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
        this.priceText = priceText;
        this.durationText = durationText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.badgeText = badgeText;
        this.descriptionText = descriptionText;
    }

    /**
     * Abstract, so the concrete binding decides how a Key's values reach the views. The annotation
     * allows a null key.
     */
    public abstract void setKey(@Nullable Key key);
}
