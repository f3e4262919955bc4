package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for androidx.databinding's ViewDataBinding (data-binding runtime, not served here), with only
 * the members that the project's bindings (app/binding) call.
 * Unlike the real runtime there is no generated layout-to-binding mapper: {@link #mapBindings} finds the
 * views by their ids, and {@link #inflateInternal} inflates the layout but has no binding class to
 * return for it.
 */
public abstract class ViewDataBinding implements ViewBinding {

    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    /**
     * Both bindingComponent and localFieldCount are ignored here, unlike the real runtime, which
     * keeps them.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** The owner whose lifecycle the binding's LiveData observers follow. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        executeBindings();
    }

    /** Runs the pending bindings now. */
    protected void requestRebind() {
        // Runs at once, unlike the real runtime, which schedules the rebind for the next frame.
        executeBindings();
    }

    /** Marks the root view as bound by this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * The views of the tree under root: index 0 holds root, index n the view whose id viewsWithIds maps
     * to n (null where the tree has no such view).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Inflates the layout; with no generated mapper there is no binding class for it, so null. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        inflater.inflate(layoutId, parent, attachToParent);
        return null;
    }

    /** The layouts included in a binding's layout: the app's bindings pass none (null). */
    protected static class IncludedLayouts {
    }
}
