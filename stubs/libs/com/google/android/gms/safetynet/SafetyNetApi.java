package com.google.android.gms.safetynet;

/** Stand-in for SafetyNet's API types: the attestation's answer (a JWS). */
public interface SafetyNetApi {

    abstract class AttestationResponse {
        public abstract String getJwsResult();
    }
}
