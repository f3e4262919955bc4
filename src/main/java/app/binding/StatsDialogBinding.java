/*
 * Gives typed access to a dialog layout with a close button and text views named for width,
 * height, fps, bitrate, downlink, packets lost and jitter. Most of the value views are paired with
 * a label view. inflate builds the tree detached and optionally attaches it. bind resolves all
 * nineteen children in a fixed order and stops at the first absent one, throwing an exception that
 * names it. The binding only holds the views; any filling of the value fields happens through
 * these public references after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.april2019.ls.R;

public final class StatsDialogBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;
    public final ImageView btnClose;
    /**
     * tvWidthValue and tvHeightValue have no label field here. For each later group, a label field
     * precedes its matching Value field.
     */
    public final TextView tvWidthValue;
    public final TextView tvHeightValue;
    public final TextView tvFps;
    public final TextView tvFPSValue;
    public final TextView tvBitrateV;
    public final TextView tvBitrateVValue;
    public final TextView tvBitrate;
    public final TextView tvBitrateValue;
    public final TextView tvDownLink;
    public final TextView tvDownLinkValue;
    public final TextView tvPacketsLostV;
    public final TextView tvPacketsLostVValue;
    public final TextView tvPacketsLostA;
    public final TextView tvPacketsLostAValue;
    public final TextView tvJitterV;
    public final TextView tvJitterVValue;
    public final TextView tvJitterA;
    public final TextView tvJitterAValue;

    /**
     * The parameter order matches both the field order and the order in which bind resolves the
     * views. A caller building this directly must pass the twenty views in these exact positions.
     * All but root and btnClose are TextViews, so two swapped arguments would still compile.
     */
    public StatsDialogBinding(LinearLayout root, ImageView btnClose, TextView tvWidthValue, TextView tvHeightValue, TextView tvFps, TextView tvFPSValue, TextView tvBitrateV, TextView tvBitrateVValue, TextView tvBitrate, TextView tvBitrateValue, TextView tvDownLink, TextView tvDownLinkValue, TextView tvPacketsLostV, TextView tvPacketsLostVValue, TextView tvPacketsLostA, TextView tvPacketsLostAValue, TextView tvJitterV, TextView tvJitterVValue, TextView tvJitterA, TextView tvJitterAValue) {
        this.root = root;
        this.btnClose = btnClose;
        this.tvWidthValue = tvWidthValue;
        this.tvHeightValue = tvHeightValue;
        this.tvFps = tvFps;
        this.tvFPSValue = tvFPSValue;
        this.tvBitrateV = tvBitrateV;
        this.tvBitrateVValue = tvBitrateVValue;
        this.tvBitrate = tvBitrate;
        this.tvBitrateValue = tvBitrateValue;
        this.tvDownLink = tvDownLink;
        this.tvDownLinkValue = tvDownLinkValue;
        this.tvPacketsLostV = tvPacketsLostV;
        this.tvPacketsLostVValue = tvPacketsLostVValue;
        this.tvPacketsLostA = tvPacketsLostA;
        this.tvPacketsLostAValue = tvPacketsLostAValue;
        this.tvJitterV = tvJitterV;
        this.tvJitterVValue = tvJitterVValue;
        this.tvJitterA = tvJitterA;
        this.tvJitterAValue = tvJitterAValue;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent given, the root's layout_ attributes from XML are not turned into layout
     * params. The caller that later places the view decides its sizing.
     */
    public static StatsDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static StatsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand below. This keeps the returned view as the
        // layout's own root, which bind then casts to LinearLayout.
        View root = layoutInflater.inflate(R.layout.stats_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatsDialogBinding bind(View rootView) {
        // id always holds the id currently being searched, so after a break it names the first
        // view that was not found.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.tv_width_value;
            TextView tvWidthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWidthValue == null) {
                break missingId;
            }
            id = R.id.tv_height_value;
            TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightValue == null) {
                break missingId;
            }
            id = R.id.tv_fps;
            TextView tvFps = ViewBindings.findChildViewById(rootView, id);
            if (tvFps == null) {
                break missingId;
            }
            // The lookup uses the id tv_fps_value, while the field is spelled tvFPSValue. The id
            // in R decides what is found, not the field name.
            id = R.id.tv_fps_value;
            TextView tvFPSValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFPSValue == null) {
                break missingId;
            }
            id = R.id.tv_bitrate_v;
            TextView tvBitrateV = ViewBindings.findChildViewById(rootView, id);
            if (tvBitrateV == null) {
                break missingId;
            }
            id = R.id.tv_bitrate_v_value;
            TextView tvBitrateVValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBitrateVValue == null) {
                break missingId;
            }
            id = R.id.tv_bitrate;
            TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
            if (tvBitrate == null) {
                break missingId;
            }
            id = R.id.tv_bitrate_value;
            TextView tvBitrateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBitrateValue == null) {
                break missingId;
            }
            id = R.id.tv_down_link;
            TextView tvDownLink = ViewBindings.findChildViewById(rootView, id);
            if (tvDownLink == null) {
                break missingId;
            }
            id = R.id.tv_down_link_value;
            TextView tvDownLinkValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDownLinkValue == null) {
                break missingId;
            }
            id = R.id.tv_packets_lost_v;
            TextView tvPacketsLostV = ViewBindings.findChildViewById(rootView, id);
            if (tvPacketsLostV == null) {
                break missingId;
            }
            id = R.id.tv_packets_lost_v_value;
            TextView tvPacketsLostVValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPacketsLostVValue == null) {
                break missingId;
            }
            id = R.id.tv_packets_lost_a;
            TextView tvPacketsLostA = ViewBindings.findChildViewById(rootView, id);
            if (tvPacketsLostA == null) {
                break missingId;
            }
            id = R.id.tv_packets_lost_a_value;
            TextView tvPacketsLostAValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPacketsLostAValue == null) {
                break missingId;
            }
            id = R.id.tv_jitter_v;
            TextView tvJitterV = ViewBindings.findChildViewById(rootView, id);
            if (tvJitterV == null) {
                break missingId;
            }
            id = R.id.tv_jitter_v_value;
            TextView tvJitterVValue = ViewBindings.findChildViewById(rootView, id);
            if (tvJitterVValue == null) {
                break missingId;
            }
            id = R.id.tv_jitter_a;
            TextView tvJitterA = ViewBindings.findChildViewById(rootView, id);
            if (tvJitterA == null) {
                break missingId;
            }
            id = R.id.tv_jitter_a_value;
            TextView tvJitterAValue = ViewBindings.findChildViewById(rootView, id);
            if (tvJitterAValue == null) {
                break missingId;
            }
            // Reached only when all nineteen lookups succeed. The cast throws ClassCastException
            // if the layout root is not a LinearLayout.
            return new StatsDialogBinding((LinearLayout) rootView, btnClose, tvWidthValue, tvHeightValue, tvFps, tvFPSValue, tvBitrateV, tvBitrateVValue, tvBitrate, tvBitrateValue, tvDownLink, tvDownLinkValue, tvPacketsLostV, tvPacketsLostVValue, tvPacketsLostA, tvPacketsLostAValue, tvJitterV, tvJitterVValue, tvJitterA, tvJitterAValue);
        }
        // Reached only through a break. For example, if tv_jitter_a is absent but every earlier
        // view exists, the message ends in id/tv_jitter_a, and tv_jitter_a_value is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
