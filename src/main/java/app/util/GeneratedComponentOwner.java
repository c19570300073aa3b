package app.util;

/**
 * Something that owns a generated (Hilt) component and hands it out for injection.
 */
public interface GeneratedComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object generatedComponent();
}
