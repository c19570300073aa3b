// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth), a sign-in SDK that can't
// run here. Records which profile data a sign-in asks for.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    /**
     * Requests no profile data in this stub, whereas the library's default sign-in asks for the
     * user's id and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false, null);

    final boolean profile;
    final boolean email;
    final String serverClientId;

    private GoogleSignInOptions(boolean profile, boolean email, String serverClientId) {
        this.profile = profile;
        this.email = email;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private boolean profile;
        private boolean email;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            profile = options.profile;
            email = options.email;
            serverClientId = options.serverClientId;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(profile, email, serverClientId);
        }
    }
}
