package com.truecaller.android.sdk;

/**
 * Stand-in for the Truecaller SDK's TrueProfile (com.truecaller.android.sdk), which no registry serves:
 * the profile a Truecaller sign-in hands back. With this stand-in no Truecaller sign-in happens, so the
 * app only ever holds none (the user declined); the fields are the ones the app reads and sends.
 */
public class TrueProfile {
    public String phoneNumber;
    public String countryCode;
}
