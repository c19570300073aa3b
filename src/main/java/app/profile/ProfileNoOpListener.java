package app.profile;

import app.model.ValidationError;

/**
 * A ValidationError with no members of its own. Share the single instance.
 */
public final class ProfileNoOpListener extends ValidationError {

    public static final ProfileNoOpListener instance = new ProfileNoOpListener();

    private ProfileNoOpListener() {
    }

}
