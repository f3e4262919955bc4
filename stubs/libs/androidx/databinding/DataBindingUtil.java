package androidx.databinding;

/**
 * Stand-in for androidx.databinding's DataBindingUtil (data-binding runtime, not served here), with the
 * one member the project's bindings call.
 */
public class DataBindingUtil {

    private DataBindingUtil() {
    }

    /** The component used when none is given: the app sets none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
