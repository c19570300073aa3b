/*
 * Holds one non-final static string key, same value as FavoritesPreferenceKeys.key.
 */
package app.favorites;

public abstract class FavoritesStorageKeys
{
  public static String key="id.n";
}
