/*
 * Callback fired when a user profile screen is shown; it receives that activity.
 */
package app.profile;

import com.seltatix.apps.stock.views.profile.user.UserProfileActivity;

public interface UserProfileOpenListener {

    void onUserProfileShown(UserProfileActivity profileActivity);
}
