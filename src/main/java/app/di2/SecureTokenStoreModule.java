/*
 * Builds SecureTokenStore from a Context and the Aead from AeadModule; TokenManagerModule needs
 * this store, so the Aead comes first in token setup.
 */
package app.di2;

import android.content.Context;
import app.auth3.SecureTokenStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.crypto.tink.Aead;

public abstract class SecureTokenStoreModule implements Factory {

    public static SecureTokenStore provideSecureTokenStore(AppModule module, Context context, Aead aead) {
        return Preconditions.checkNotNullFromProvides(module.provideSecureStore(context, aead));
    }
}
