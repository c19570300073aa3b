package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.ResponseCallback;
import resources.AppRepository;

public abstract class ResponseCallbackModule implements Factory {

    /**
     * ResponseCallback comes from provideDeliveryRepository over AppRepository.
     */
    public static ResponseCallback provideResponseCallback(AppModule module, AppRepository appRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideDeliveryRepository(appRepository));
    }
}
