package app.di2;

import com.google.gson.Gson;
import ii.c_2;
import ii.d_2;

public abstract class GsonModule implements d_2 {

    /**
     * Holds no state; the AppModule instance is passed in on every call.
     */
    public static Gson provideGson(AppModule module) {
        return c_2.d(module.provideGson());
    }
}
