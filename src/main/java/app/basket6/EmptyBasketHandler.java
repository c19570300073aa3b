/*
 * Implements BasketHandler without declaring any members of its own.
 */
package app.basket6;

import app.repository.BasketHandler;

public final class EmptyBasketHandler implements BasketHandler {
}
