/*
 * Holds one public, non-final static string used as key.
 */
package app.favorites;

public abstract class FavoritesPreferenceKeys
{
  public static String key="id.n";
}
