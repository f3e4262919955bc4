package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for SafetyNet's client: there is no Google Play services behind it, so every attestation
 * fails as on a device without Google Play.
 */
public final class SafetyNetClient {

    SafetyNetClient() {
    }

    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        return Tasks.forException(new IllegalStateException("SafetyNet is not available"));
    }
}
