package com.webengage.sdk.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the WebEngage SDK's User (see {@link WebEngage}): keeps the attributes set on the user
 * in memory instead of sending them.
 */
public final class User {

    private final Map<String, Object> attributes = new HashMap<>();

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, Number value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, Boolean value) {
        attributes.put(key, value);
    }
}
