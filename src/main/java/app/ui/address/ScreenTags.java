/*
 * Holds one mutable static string tag with the same literal as ModuleTags.moduleTag.
 */
package app.ui.address;

public abstract class ScreenTags {
    public static String screenTag = "zd.m";
}
