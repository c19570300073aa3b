/*
 * Obtains the Tink Aead from AppModule for the given Context and rejects a null result with a
 * NullPointerException.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.crypto.tink.Aead;

public abstract class AeadModule implements Factory {

    public static Aead provideAead(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideAead(context));
    }
}
