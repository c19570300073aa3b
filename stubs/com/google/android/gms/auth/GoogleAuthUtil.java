// Stand-in for Google Sign-In's GoogleAuthUtil (play-services-auth), a sign-in SDK that can't run
// here: there are no Google accounts or token servers, so the only token it hands out is the one the
// sign-in result carried for the account signed in with it (GoogleSignIn's last account).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    /** The signed-in account's token from its sign-in result; null (a failed sign-in to callers) for any other account. */
    public static String getToken(Context context, Account account, String scope) {
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(context);
        return signedIn != null && account != null && account.name.equals(signedIn.getEmail()) ? signedIn.getIdToken() : null;
    }
}
