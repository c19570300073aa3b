package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * Thrown when an action needs a signed-in user and there is none.
 */
public class UserNotAuthenticated extends DrabeLioException {
    public UserNotAuthenticated() {
        super("User is not authenticated");
    }
}
