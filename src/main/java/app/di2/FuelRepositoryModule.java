/*
 * Supplies FuelRepository through AppModule.provideCartManager on the component from
 * HeaderInterceptorModule; a null result throws a NullPointerException.
 */
package app.di2;

import app.carwash.FuelRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.p97.P97Component;

public abstract class FuelRepositoryModule implements Factory {

    public static FuelRepository provideFuelRepository(AppModule module, P97Component p97Component) {
        return Preconditions.checkNotNullFromProvides(module.provideCartManager(p97Component));
    }
}
