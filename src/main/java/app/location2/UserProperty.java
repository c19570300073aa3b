package app.location2;

/**
 * One typed property of a user (name, e-mail, code, gender...); a TypeRegistry holds at most one
 * per class.
 */
public interface UserProperty {
}
