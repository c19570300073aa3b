package app.di2;

import app.carwash.FuelRepository;
import ii.c_2;
import ii.d_2;
import app.p97.P97Component;

public abstract class FuelRepositoryModule implements d_2 {

    /**
     * FuelRepository comes from provideCartManager over the P97Component.
     */
    public static FuelRepository provideFuelRepository(AppModule module, P97Component p97Component) {
        return c_2.d(module.provideCartManager(p97Component));
    }
}
