/*
 * Holds 26 view resource ids as literal hex values in public, non-final static int fields. They
 * are numbered viewId1 to viewId26 in ascending order of value. Because they are literals, they
 * are fixed at compile time and not tied to any R.id field.
 */
package app.analytics;

public abstract class ViewResourceIds {
    /**
     * Since none of these fields is final, any class can reassign them at runtime, and every
     * reader then sees the new value.
     */
    public static int viewId1 = 0x7f0a0110;
    public static int viewId2 = 0x7f0a0122;
    public static int viewId3 = 0x7f0a0123;
    public static int viewId4 = 0x7f0a016b;
    public static int viewId5 = 0x7f0a028a;
    public static int viewId6 = 0x7f0a02fa;
    public static int viewId7 = 0x7f0a0509;
    public static int viewId8 = 0x7f0a0538;
    public static int viewId9 = 0x7f0a0539;
    public static int viewId10 = 0x7f0a053a;
    public static int viewId11 = 0x7f0a0562;
    public static int viewId12 = 0x7f0a0564;
    public static int viewId13 = 0x7f0a0566;
    public static int viewId14 = 0x7f0a0569;
    public static int viewId15 = 0x7f0a0615;
    public static int viewId16 = 0x7f0a0616;
    public static int viewId17 = 0x7f0a0617;
    public static int viewId18 = 0x7f0a0618;
    public static int viewId19 = 0x7f0a0619;
    public static int viewId20 = 0x7f0a066a;
    public static int viewId21 = 0x7f0a077a;
    public static int viewId22 = 0x7f0a077c;
    public static int viewId23 = 0x7f0a077f;
    public static int viewId24 = 0x7f0a0787;
    public static int viewId25 = 0x7f0a078f;
    public static int viewId26 = 0x7f0a0802;
}
