package app.location2;

/**
 * A request that picks stores (by id, number, area, favorites...).
 */
public interface UserSessionProperty {
}
