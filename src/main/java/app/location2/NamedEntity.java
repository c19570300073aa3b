package app.location2;

/**
 * Something listed by id and name.
 */
public interface NamedEntity {
    String getId();

    String getName();
}
