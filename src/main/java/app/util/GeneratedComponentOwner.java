package app.util;

/**
 * Something that owns a generated (Hilt) component and hands it out for injection.
 */
public interface GeneratedComponentOwner {
    Object generatedComponent();
}
