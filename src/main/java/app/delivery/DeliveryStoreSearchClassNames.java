/*
 * Exposes a public static, non-final string written as a fully qualified class name.
 */
package app.delivery;

public abstract class DeliveryStoreSearchClassNames {
    public static String className = "com.seltatix.apps.stock.views.order.delivery.a";
}
