package live.hms.video.sdk;

import live.hms.video.error.HMSException;

/** Stand-in for the 100ms SDK's (live.hms) answer to a room action: success, or the error it failed with. */
public interface HMSActionResultListener {

    void onSuccess();

    void onError(HMSException error);
}
