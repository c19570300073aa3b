/*
 * Holds one mutable static string tag with the same literal as ScreenTags.screenTag.
 */
package app.ui.address;

public abstract class ModuleTags {
  public static String moduleTag = "zd.m";
}
