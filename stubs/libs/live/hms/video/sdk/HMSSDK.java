package live.hms.video.sdk;

import live.hms.video.error.HMSException;

/**
 * Stand-in for the 100ms live-video SDK (live.hms), which no registry serves; its media rooms and servers
 * are not rebuilt. Changing a peer's role answers success, or an error when no peer is named.
 */
public class HMSSDK {

    public void changeRoleOfPeer(String peerId, String toRole, boolean force, HMSActionResultListener listener) {
        if (peerId == null) {
            listener.onError(new HMSException("no peer to change to " + toRole));
            return;
        }
        listener.onSuccess();
    }
}
