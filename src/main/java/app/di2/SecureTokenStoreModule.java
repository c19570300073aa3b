package app.di2;

import android.content.Context;
import app.auth3.SecureTokenStore;
import ii.c_2;
import ii.d_2;
import z6.a_2;

public abstract class SecureTokenStoreModule implements d_2 {

    /**
     * The store needs the aead value from AeadModule, so that value is built first.
     */
    public static SecureTokenStore provideSecureTokenStore(AppModule module, Context context, a_2 aead) {
        return c_2.d(module.provideSecureStore(context, aead));
    }
}
