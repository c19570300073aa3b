/*
 * Component contract that BaseHiltFragment.inject casts to and calls with the fragment.
 */
package app.location.stores;

public interface InjectorComponent {
    void injectFragment(LocationSearchFragment locationSearchFragment);
}
