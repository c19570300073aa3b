package app.location2;

/**
 * A value picked from a fixed set of choices, such as a gender.
 */
public interface ChoiceValue {
}
