package com.webengage.sdk.android;

/**
 * Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no registry serves.
 * Holds only what the app calls: {@code WebEngage.get().analytics()} and {@code WebEngage.get().user()}. The analytics it hands out
 * records each tracked event in memory instead of sending it.
 */
public final class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();

    private final User user = new User();

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }
}
