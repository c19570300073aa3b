package app.location2;

/**
 * What a store search looks in, such as an area.
 */
public interface SearchCriteria extends UserSessionProperty {
}
