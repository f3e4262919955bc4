package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WebEngage SDK's Analytics (see {@link WebEngage}): records the events it is given.
 */
public final class Analytics {

    /** One tracked event: its name and a copy of its attributes. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, ? extends Object> attributes) {
            this.name = name;
            this.attributes = attributes == null ? new HashMap<>() : new HashMap<>(attributes);
        }
    }

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public void track(String eventName, Map<String, ? extends Object> attributes) {
        events.add(new Event(eventName, attributes));
    }

    /** The events tracked so far, oldest first. */
    public List<Event> getTrackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
