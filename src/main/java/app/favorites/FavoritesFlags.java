/*
 * Feature switch for favorites; isEnabled always returns true.
 */
package app.favorites;

public abstract class FavoritesFlags
{
  public static boolean isEnabled()
  {
    return true;
  }
}
