/*
 * Binds the video_options layout, a LinearLayout root holding four option rows found by the ids
 * whatsapp_share, share_video, download_video and delete_video. Each row is wrapped by
 * ItemVideoOptionBinding.bind. All four lookups happen once, in the private constructor, which
 * bind reaches after casting the root. inflate adds the root to the parent only when
 * attachToParent is true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.ItemVideoOptionBinding;
import co.april2019.ls.R;

/** View binding of R.layout.video_options, with the views its callers use. */
public final class VideoOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ItemVideoOptionBinding shareItem;

    @NonNull
    public final ItemVideoOptionBinding shareVideoItem;

    @NonNull
    public final ItemVideoOptionBinding downloadItem;

    @NonNull
    public final ItemVideoOptionBinding deleteItem;

    /**
     * Every lookup searches inside rootView, so these ids must sit within this layout. What
     * happens to a view that is not found is left to ItemVideoOptionBinding.bind.
     */
    private VideoOptionsBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
        shareItem = ItemVideoOptionBinding.bind(rootView.findViewById(R.id.whatsapp_share));
        shareVideoItem = ItemVideoOptionBinding.bind(rootView.findViewById(R.id.share_video));
        downloadItem = ItemVideoOptionBinding.bind(rootView.findViewById(R.id.download_video));
        deleteItem = ItemVideoOptionBinding.bind(rootView.findViewById(R.id.delete_video));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoOptionsBinding bind(@NonNull View rootView) {
        // The cast requires a LinearLayout root. Any other root type throws ClassCastException
        // here, before any row is looked up.
        return new VideoOptionsBinding((LinearLayout) rootView);
    }
}
