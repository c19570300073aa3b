package app.payment3;

import com.seltatix.apps.stock.views.profile.MyProfileActivity;

/**
 * Injector of the profile hub; the activity component implements it.
 */
public interface MyProfileComponent {
    void injectMyProfileActivity(MyProfileActivity myProfileActivity);
}
