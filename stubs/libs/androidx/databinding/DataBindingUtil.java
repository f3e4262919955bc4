package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding's DataBindingUtil (data-binding runtime, not served here), with the
 * members the project calls.
 */
public class DataBindingUtil {

    /** Layouts whose binding class has a name of its own (a layout's <data class="...">). */
    private static final java.util.Map<String, String> NAMED_BINDINGS = java.util.Map.of(
            "chat_fragment", "databinding.ChatFragmentBinding",
            "rv_chat_layout", "app.binding.ChatItemBinding");

    private DataBindingUtil() {
    }

    /** The component used when none is given: the app sets none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Inflates the layout and binds it. With no generated layout-to-binding mapper, the binding class is
     * found by the name the data-binding compiler gives it: app.binding.<LayoutNameInCamelCase>Binding, or
     * the layout's own name for it, built from the component and the root view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        String layoutName = inflater.getContext().getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder("app.binding.");
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("Binding");
        try {
            return (T) Class.forName(NAMED_BINDINGS.getOrDefault(layoutName, className.toString()))
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(getDefaultComponent(), root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class for layout " + layoutName, e);
        }
    }
}
