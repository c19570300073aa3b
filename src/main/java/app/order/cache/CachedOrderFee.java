/*
 * Realm-storable fee holding an amount, a description and a fee name, built from a label and an
 * amount and turned back into an OrderFee. The two-argument constructor writes only description
 * and amount. feeName is never assigned anywhere in this class, so on instances built here
 * toOrderFee passes description, a null fee name and amount, in that order.
 */
package app.order.cache;

import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;

import io.realm.RealmObject;

public class CachedOrderFee extends RealmObject {

  public double amount;
  private String description;
  private String feeName;

  // region public accessors
  public double getAmount() {
    return realmGet$amount();
  }

  public double realmGet$amount() {
    return amount;
  }

  public void realmSet$amount(double amount) {
    this.amount = amount;
  }

  public String getDescription() {
    return realmGet$description();
  }

  public String realmGet$description() {
    return description;
  }

  public void realmSet$description(String description) {
    this.description = description;
  }

  public String realmGet$feeName() {
    return feeName;
  }

  /**
   * Reads feeName, which is separate from the label given to the constructor.
   */
  public String getFeeLabel() {
    return realmGet$feeName();
  }
  // endregion

  public CachedOrderFee() {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }

  // region model translation
  public CachedOrderFee(String label, double amount) {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
    // The label goes into description, not feeName.
    realmSet$description(label);
    realmSet$amount(amount);
  }

  /**
   * Argument order is description, fee label, amount.
   */
  public OrderFee toOrderFee() {
    return new OrderFee(getDescription(), getFeeLabel(), getAmount());
  }
  // endregion
}
