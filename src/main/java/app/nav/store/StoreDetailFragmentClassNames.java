/*
 * Exposes a reassignable public static string holding a fully qualified class name.
 */
package app.nav.store;

public abstract class StoreDetailFragmentClassNames {
    public static String className = "com.seltatix.apps.stock.views.store.detail.e";
}
