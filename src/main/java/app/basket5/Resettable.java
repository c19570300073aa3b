/*
 * Declares reset(), which the basket, favorite-order, store-list and store service interfaces here
 * inherit.
 */
package app.basket5;

public interface Resettable {

    void reset();
}
