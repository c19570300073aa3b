/*
 * Callbacks the add-favorite presenter drives: progress, dismissal, error display.
 */
package app.favorites;

public interface AddFavoriteView
{
  void showProgress();

  void hideProgress();

  void dismiss();

  void showError(Exception exception);
}
