package app.di2;

import app.di.AppComponent;
import ii.c_2;
import ii.d_2;
import xk.z_2;

public abstract class CydaVexComponentModule implements d_2 {

    /**
     * baseUrl and token are both bare Strings, told apart only by their position.
     */
    public static AppComponent provideCydaVexComponent(CydaVexModule module, String baseUrl, String token, z_2.a_2 builder) {
        return c_2.d(module.createCydaVexComponent(baseUrl, token, builder));
    }
}
