// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth), a sign-in SDK that can't
// run here. Holds the account details a sign-in result carries.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public final class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;
    private final String givenName;
    private final String familyName;

    public GoogleSignInAccount(String id, String idToken, String email, String givenName, String familyName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * Joins the given and family names in this stub, while the library's account returns the
     * display name that the sign-in result carried.
     */
    public String getDisplayName() {
        if (givenName == null) return familyName;
        return familyName == null ? givenName : givenName + " " + familyName;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}
