package app.repository;

/**
 * The device-side basket hooks the app graph asks for (provided as EmptyBasketHandler). It
 * declares no members; nothing calls into it.
 */
public interface BasketHandler {
}
