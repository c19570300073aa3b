package androidx.databinding;

/**
 * The app's data-binding component, written as the data-binding compiler writes it: the app's
 * layouts use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
