// Stand-in for the Facebook SDK's FacebookException (sign-in SDK, not used for real here).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
