/*
 * Holds one public, non-final static string in fully qualified class-name form.
 */
package app.nav.store;

public abstract class StoreDetailClassNames {
    public static String className = "com.seltatix.apps.stock.views.store.detail.e";
}
