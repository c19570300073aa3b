package app.payment3;

import com.seltatix.apps.stock.views.profile.InviteFriendsActivity;

/**
 * Injector of the invite-friends screen; the activity component implements it.
 */
public interface InviteFriendsComponent {
    void injectInviteFriendsActivity(InviteFriendsActivity inviteFriendsActivity);
}
