/*
 * Holds one non-final static int id for a placeholder image drawable.
 */
package app.ui.resources;

public abstract class DrawableResources
{
  public static int placeholderImage=2131231257;
}
