/*
 * Callback pair with one argument-free method for acceptance and one for rejection.
 */
package app.basket3;

public interface CheckoutListener {
  void onAccept();

  void onReject();
}
