package app.repository;

import app.location2.TypeRegistry;
import app.location2.UserProfile;

/**
 * signIn and register both take a TypeRegistry and return the resulting UserProfile.
 */
public interface AccountService {


    public UserProfile getCurrentAccount();
    public boolean isSignedIn();

    public UserProfile signIn(TypeRegistry trackingDetail);

    /** Sign-in to an existing account by e-mail and password or a social token; a source without it refuses. */
    public default UserProfile logIn(TypeRegistry credentials) {
        throw new UnsupportedOperationException("logIn");
    }

    public UserProfile getSession();

    public void signOut();

    public UserProfile register(TypeRegistry trackingDetail);

    /** Asks the server to send a password reset to the e-mail; a service that sends none throws. */
    default void resetPassword(String email) {
        throw new UnsupportedOperationException("resetPassword");
    }
}
