package app.profile;

import app.model.ProductEvent;

/**
 * A ProductEvent with no members of its own. Share the single instance.
 */
public final class ProfileNoOpListener implements ProductEvent {

    public static final ProfileNoOpListener instance = new ProfileNoOpListener();

    private ProfileNoOpListener() {
    }

}
