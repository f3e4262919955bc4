/*
 * Binds the video_item layout: a FrameLayout root that holds a PlayerView found by id player_exo.
 * Both inflate overloads end in bind. bind looks the player up and stops with an exception when it
 * is absent, so any binding returned by inflate or bind holds a found player.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.april2019.ls.R;

public final class VideoItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final PlayerView playerExo;

    public VideoItemBinding(FrameLayout root, PlayerView playerExo) {
        this.root = root;
        this.playerExo = playerExo;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static VideoItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static VideoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed here while attachToRoot stays false, so the parent's layout params
        // apply to root without adding it. The root is added just below, and only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoItemBinding bind(View rootView) {
        int id = R.id.player_exo;
        PlayerView playerExo = ViewBindings.findChildViewById(rootView, id);
        if (playerExo == null) {
            // If a layout lacks player_exo, the code stops here with that id's resource name in
            // the message instead of building a binding with a null player.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new VideoItemBinding((FrameLayout) rootView, playerExo);
    }
}
