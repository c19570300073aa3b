/*
 * Supplies the Gson instance from AppModule; EaivServiceModule takes it for the age verification
 * service.
 */
package app.di2;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class GsonModule implements Factory {

    public static Gson provideGson(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGson());
    }
}
