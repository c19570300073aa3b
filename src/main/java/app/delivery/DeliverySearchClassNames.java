/*
 * Holds one public, reassignable static string in fully qualified class-name form.
 */
package app.delivery;

public abstract class DeliverySearchClassNames {
    public static String className = "com.seltatix.apps.stock.views.order.delivery.a";
}
