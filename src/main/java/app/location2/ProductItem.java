/*
 * Exposes a product's name and image URL as strings and its cost as a double.
 */
package app.location2;

public interface ProductItem {
    String getName();

    double getCost();

    String getImageUrl();
}
