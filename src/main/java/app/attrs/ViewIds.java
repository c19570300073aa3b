/*
 * Holds view identifiers read by ToolbarActivity as reassignable static ints. bodyId copies its
 * value from the app's generated R class when the class is initialised.
 */
package app.attrs;

public abstract class ViewIds {

    public static int navDrawerListId = 2131361793;
    public static int toolbarId = 2131363718;
    public static int titleBarId = 2131363719;
    public static int titleViewId = 2131363691;
    public static int subtitleViewId = 2131363450;
    public static int subtitleIconId = 2131362186;
    public static int loadingViewId = 2131363031;
    public static int contentViewId = 2131363694;
    public static int bodyId = com.seltatix.apps.stock.R.id.bodyId;

}
