package app.di2;

import ii.c_2;
import ii.d_2;
import repository.ProfileRepository;

public abstract class ProfileRepositoryModule implements d_2 {

    /**
     * Needs only the module; it has no other dependencies in the graph.
     */
    public static ProfileRepository provideProfileRepository(AppModule module) {
        return c_2.d(module.provideProfileRepository());
    }
}
