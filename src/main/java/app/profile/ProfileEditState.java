/*
 * Data-less singleton profile state; compare by reference to INSTANCE.
 */
package app.profile;

public final class ProfileEditState extends StateHolder {
    public static final ProfileEditState INSTANCE = new ProfileEditState();

    private ProfileEditState() {
        super();
    }
}
