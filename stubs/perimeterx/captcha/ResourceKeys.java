package perimeterx.captcha;

/**
 * Stand-in for the PerimeterX (HUMAN) mobile SDK's string-resource ids (the SDK is not served, see
 * com.perimeterx.msdk.PXManager). The SDK's resources are not in the build, so no key names a
 * resource: each is 0 (no id), and Resources.getString on it throws Resources.NotFoundException.
 */
public final class ResourceKeys {
    public static final int PRIMARY_STRING = 0;
    public static final int SECONDARY_STRING = 0;
    public static final int PRIMARY_STRING_FOR_APP_ID = 0;
    public static final int SECONDARY_STRING_FOR_APP_ID = 0;
    public static final int TERTIARY_STRING = 0;
    public static final int LONG_VALUE = 0;

    private ResourceKeys() {
    }
}
