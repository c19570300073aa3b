/*
 * Holds five attribute ids as integer literals, not read from R.
 */
package app.res;

public abstract class ThemeAttrIds {
  public static int attrRes01=0x7f01001c;
  public static int attrRes02=0x7f010035;
  public static int attrRes03=0x7f010036;
  public static int attrRes04=0x7f010037;
  public static int attrRes05=0x7f010038;
}
