package resolution;

import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity;

/**
 * Injects the members of the start screen; the activity component implements it.
 */
public interface ScreenResolverListener {
    void onScreenResolutionShown(ScreenResolutionActivity activity);
}
