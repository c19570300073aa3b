package app.onboarding2;

/**
 * Implemented by the fragment component; fills the injectable fields of the location page.
 */
public interface LocationPermissionFragmentInjector {
    void injectLocationPermissionFragment(LocationPermissionFragment fragment);
}
