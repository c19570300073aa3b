package app.di2;

import ii.c_2;
import ii.d_2;
import app.repository.ResponseCallback;
import resources.AppRepository;

public abstract class ResponseCallbackModule implements d_2 {

    /**
     * ResponseCallback comes from provideDeliveryRepository over AppRepository.
     */
    public static ResponseCallback provideResponseCallback(AppModule module, AppRepository appRepository) {
        return c_2.d(module.provideDeliveryRepository(appRepository));
    }
}
