package com.google.android.gms.safetynet;

import android.content.Context;

/**
 * Stand-in for SafetyNet (com.google.android.gms:play-services-safetynet, on no registry this project
 * reaches). Holds only what the app calls: {@code SafetyNet.getClient(context).attest(nonce, apiKey)}.
 */
public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
