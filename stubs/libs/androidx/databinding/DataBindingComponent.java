package androidx.databinding;

/**
 * Stand-in for androidx.databinding's DataBindingComponent (data-binding runtime, not served here): the
 * component that generated bindings receive for binding adapters. The app sets none, so it has no members.
 */
public interface DataBindingComponent {
}
