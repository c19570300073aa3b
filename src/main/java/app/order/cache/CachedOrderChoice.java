/*
 * Realm-storable copy of an order choice. The OrderChoice constructor copies name, quantity,
 * choice id, chain choice id and option id, and gives each new instance a random UUID as its
 * primary key. toOrderChoice copies those five values into a new OrderChoice. The uuid is not
 * carried into the result, so caching the same choice again produces a different key.
 */
package app.order.cache;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class CachedOrderChoice extends RealmObject {

  //region private properties and accessors
  @PrimaryKey
  private String uuid;
  private String name;
  private long choiceId;
  private int quantity;
  private long chainChoiceId;
  private long optionId;

  public int realmGet$quantity() {
    return quantity;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public long realmGet$chainChoiceId() {
    return chainChoiceId;
  }

  public void setChainChoiceId(long chainChoiceId) {
    this.chainChoiceId = chainChoiceId;
  }

  public long realmGet$choiceId() {
    return choiceId;
  }

  public void setChoiceId(long choiceId) {
    this.choiceId = choiceId;
  }

  /**
   * Returns choiceId, not the uuid primary key.
   */
  public long getId() {
    return realmGet$choiceId();
  }

  public String getName() {
    return realmGet$name();
  }


  public String realmGet$uuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public long realmGet$optionId() {
    return optionId;
  }

  public void setOptionId(long optionId) {
    this.optionId = optionId;
  }
  // endregion

  public CachedOrderChoice() {
    // The no-arg constructor leaves every field at its default, including a null uuid.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }

  public long getDtoChainChoiceId() {
    return realmGet$chainChoiceId();
  }

  public long getDtoOptionId() {
    return realmGet$optionId();
  }

  public int getDtoQuantity() {
    return realmGet$quantity();
  }

  public String realmGet$name() {
    return name;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }


  // region model translation
  public CachedOrderChoice(OrderChoice orderChoice) {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
    // Reads the DTO's public fields directly, so a null orderChoice throws here.
    realmSet$name(orderChoice.name);
    setQuantity(orderChoice.quantity);
    // Two CachedOrderChoice objects built from equal choices get distinct keys, so they never
    // share a row by key.
    setUuid(UUID.randomUUID().toString());

    setChoiceId(orderChoice.id);
    setChainChoiceId(orderChoice.chainChoiceId);
    setOptionId(orderChoice.optionId);
  }

  /**
   * The uuid is dropped here; only the five copied values come back.
   */
  public OrderChoice toOrderChoice() {
    OrderChoice orderChoice = new OrderChoice();
    orderChoice.name = getName();
    orderChoice.quantity = getDtoQuantity();
    orderChoice.id = getId();
    orderChoice.chainChoiceId = getDtoChainChoiceId();
    orderChoice.optionId = getDtoOptionId();
    return orderChoice;
  }
  // endregion
}
