package app.di2;

import ii.c_2;
import ii.d_2;
import schedule.StoreScheduleRepository;

public abstract class StoreScheduleRepositoryModule implements d_2 {

    /**
     * Comes from provideSessionHandler and takes no dependencies beyond the module.
     */
    public static StoreScheduleRepository provideStoreScheduleRepository(AppModule module) {
        return c_2.d(module.provideSessionHandler());
    }
}
