package androidx.databinding;

/**
 * The component the data-binding compiler writes for an app with no instance binding adapters:
 * it declares no getters, and the bindings receive it only to pass it on.
 */
public interface DataBindingComponent {
}
