/*
 * Binds a video card layout to typed fields for its background, play, share and options images and
 * its two text views. inflate creates the card detached, attaches it when asked, and binds it.
 * bind looks up seven children in a fixed order inside a labeled block and throws for the first
 * one missing, naming it by resource name. The share Group must exist for binding to succeed, but
 * the constructor keeps no field for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import co.april2019.ls.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyVideosAdapterBinding implements ViewBinding {
    public final CardView root;
    public final ImageView ivBackground;
    public final ImageView ivShare;
    /**
     * Bound from R.id.play.
     */
    public final ImageView ivPlay;
    /**
     * Bound from R.id.shareText; inside bind the local holding it is named shareText.
     */
    public final TextView tvShareText;
    public final TextView tvVideoDesc;
    /**
     * Bound from R.id.videoOptionsImg.
     */
    public final ImageView ivVideoOptions;

    /**
     * Assigns fields only; grpShare is accepted but not stored.
     */
    public ItemMyVideosAdapterBinding(CardView root, Group grpShare, ImageView ivBackground, ImageView ivShare,
            ImageView ivPlay, TextView tvShareText, TextView tvVideoDesc, ImageView ivVideoOptions) {
        this.root = root;
        this.ivBackground = ivBackground;
        this.ivShare = ivShare;
        this.ivPlay = ivPlay;
        this.tvShareText = tvShareText;
        this.tvVideoDesc = tvVideoDesc;
        this.ivVideoOptions = ivVideoOptions;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * attachToRoot is always false so that the card's own root comes back for bind; a null parent
     * works only when attachToParent is false.
     */
    public static ItemMyVideosAdapterBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_my_videos_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its ID in id first; for example, if grpShare and iv_background are found
     * but iv_share is not, the break leaves id equal to R.id.iv_share, and the exception names
     * that resource.
     */
    public static ItemMyVideosAdapterBinding bind(View rootView) {
        int id;
        missingId: {
            Group grpShare;
            ImageView ivBackground;
            ImageView ivShare;
            ImageView ivPlay;
            TextView shareText;
            TextView tvVideoDesc;
            ImageView ivVideoOptions;
            id = R.id.grpShare;
            grpShare = ViewBindings.findChildViewById(rootView, id);
            if (grpShare == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.play;
            ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.shareText;
            shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.tv_video_desc;
            tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDesc == null) {
                break missingId;
            }

            id = R.id.videoOptionsImg;
            ivVideoOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoOptions == null) {
                break missingId;
            }

            // The card's top view must be a CardView; any other type throws ClassCastException
            // here rather than the missing-view exception.
            return new ItemMyVideosAdapterBinding((CardView) rootView, grpShare, ivBackground, ivShare, ivPlay,
                    shareText, tvVideoDesc, ivVideoOptions);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
