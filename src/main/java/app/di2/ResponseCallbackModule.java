/*
 * Supplies ResponseCallback on the resources2 UserAccountRepository, which AppRepositoryModule
 * builds from the account, store and storage repositories, so all three come before it.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.ResponseCallback;
import app.resources2.UserAccountRepository;

public abstract class ResponseCallbackModule implements Factory {

    /**
     * ResponseCallback comes from provideDeliveryRepository over UserAccountRepository.
     */
    public static ResponseCallback provideResponseCallback(AppModule module, UserAccountRepository appRepository) {
        // A null callback throws a NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(module.provideDeliveryRepository(appRepository));
    }
}
