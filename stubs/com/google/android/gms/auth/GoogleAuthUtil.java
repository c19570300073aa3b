// Stand-in for Google Sign-In's GoogleAuthUtil (play-services-auth), a sign-in SDK that can't run
// here: there are no Google accounts or token servers, so no access token is ever issued.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    /** No token service is reachable: always null, which callers treat as a failed sign-in. */
    public static String getToken(Context context, Account account, String scope) {
        return null;
    }
}
