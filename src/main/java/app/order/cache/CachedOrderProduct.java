/*
 * Realm-storable copy of an ordered product with its choices. The two-argument constructor copies
 * the SDK product's fields, tags it with the given store id, builds a summary string as primary
 * key and converts each choice into a CachedOrderChoice. toOrderProduct rebuilds a new
 * OrderProduct from the stored values and converts the choices back. storeId and summary exist
 * only in the cache: toOrderProduct copies neither.
 */
package app.order.cache;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class CachedOrderProduct extends RealmObject {

  //region private properties and accessors
  private long productId;
  private long chainProductId;
  private String name;
  private int quantity;
  private double totalCost;
  /**
   * The key is buildSummary's text, so two products with equal name, quantity, total cost and
   * choices text yield the same key.
   */
  @PrimaryKey
  private String summary;
  private String specialInstructions;
  public String mobileImagePath;
  private boolean disabled;
  /**
   * Set from the owning order's store id by the caller, not from the OrderProduct.
   */
  private long storeId;
  public String customPassthroughData;
  /**
   * Null when the source product had no choices list; toOrderProduct checks for that.
   */
  private RealmList<CachedOrderChoice> choices;

  public long realmGet$productId() {
    return productId;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  public String realmGet$summary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String realmGet$mobileImagePath() {
    return mobileImagePath;
  }

  public void setMobileImagePath(String mobileImagePath) {
    this.mobileImagePath = mobileImagePath;
  }

  public boolean realmGet$disabled() {
    return disabled;
  }

  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  public long realmGet$storeId() {
    return storeId;
  }

  public void setStoreId(long storeId) {
    this.storeId = storeId;
  }

  public String realmGet$customPassthroughData() {
    return customPassthroughData;
  }

  public void setCustomPassthroughData(String customPassthroughData) {
    this.customPassthroughData = customPassthroughData;
  }

  public RealmList<CachedOrderChoice> realmGet$choices() {
    return choices;
  }

  public void setChoices(RealmList<CachedOrderChoice> choices) {
    this.choices = choices;
  }

  public long realmGet$chainProductId() {
    return chainProductId;
  }

  public void setChainProductId(long chainProductId) {
    this.chainProductId = chainProductId;
  }

  /**
   * Returns productId, not the summary primary key.
   */
  public long getId() {
    return realmGet$productId();
  }

  public String getName() {
    return realmGet$name();
  }

  public int realmGet$quantity() {
    return quantity;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public double realmGet$totalCost() {
    return totalCost;
  }

  public void setTotalCost(double totalCost) {
    this.totalCost = totalCost;
  }

  public String getSpecialInstructions() {
    return realmGet$specialInstructions();
  }

  public void setSpecialInstructions(String instructions) {
    specialInstructions = instructions;
  }

  public String realmGet$specialInstructions() {
    return specialInstructions;
  }

  public long getDtoChainProductId() {
    return realmGet$chainProductId();
  }

  public String getDtoCustomPassthroughData() {
    return realmGet$customPassthroughData();
  }

  public RealmList<CachedOrderChoice> getDtoChoices() {
    return realmGet$choices();
  }

  public boolean isDtoDisabled() {
    return realmGet$disabled();
  }

  public String getDtoMobileImagePath() {
    return realmGet$mobileImagePath();
  }

  public int getDtoQuantity() {
    return realmGet$quantity();
  }

  public double getDtoTotalCost() {
    return realmGet$totalCost();
  }

  // endregion

  public CachedOrderProduct() {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }

  public String realmGet$name() {
    return name;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }

  //region model translation
  public CachedOrderProduct(OrderProduct orderProduct, long storeId) {
    // The summary is computed from the DTO itself, not from the values just copied, so it matches
    // buildSummary for that same DTO.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
    setProductId(orderProduct.id);
    setChainProductId(orderProduct.chainProductId);
    realmSet$name(orderProduct.getName());
    setQuantity(orderProduct.quantity);
    setTotalCost(orderProduct.totalCost);
    // Example: name "Taco", quantity 2 and totalCost 5.5 give a key starting "Taco25.5".
    setSummary(buildSummary(orderProduct));
    setSpecialInstructions(orderProduct.specialInstructions);
    setMobileImagePath(orderProduct.mobileImagePath);
    setDisabled(orderProduct.disabled);
    setStoreId(storeId);
    setCustomPassthroughData(orderProduct.customPassthroughData);

    // Add choices
    if (orderProduct.choices != null) {
      List<OrderChoice> choices = orderProduct.choices;
      // Each OrderChoice becomes a CachedOrderChoice with its own random uuid; toList emits one
      // list, empty for an empty input, which the blocking single returns.
      List<CachedOrderChoice> cachedChoiceList = rx.Observable.from(choices)
              .map(tc -> new CachedOrderChoice(tc)).toList()
              .toBlocking().singleOrDefault(new RealmList<>());
      // The list is created before addAll because realmGet$choices() returns the field, which is null until set.
      setChoices(new RealmList<>());
      realmGet$choices().addAll(cachedChoiceList);
    }
  }

  /**
   * Each call builds a fresh OrderProduct; storeId and summary are not copied into it.
   */
  public OrderProduct toOrderProduct() {
    OrderProduct orderProduct = new OrderProduct();
    orderProduct.id = getId();
    orderProduct.chainProductId = getDtoChainProductId();
    orderProduct.setName(getName());
    orderProduct.quantity = getDtoQuantity();
    orderProduct.totalCost = getDtoTotalCost();
    orderProduct.specialInstructions = getSpecialInstructions();
    orderProduct.mobileImagePath = getDtoMobileImagePath();
    orderProduct.disabled = isDtoDisabled();
    orderProduct.customPassthroughData = getDtoCustomPassthroughData();

    // Choices
    RealmList<CachedOrderChoice> choices = getDtoChoices();
    // With a null choices list, orderProduct.choices is left as OrderProduct's constructor set it.
    if (choices != null) {
      // Each cached choice is converted with toOrderChoice, keeping the list order.
      List<OrderChoice> orderChoices = rx.Observable.from(choices).map(CachedOrderChoice::toOrderChoice).toList().toBlocking().singleOrDefault(new ArrayList<>());
      orderProduct.choices = orderChoices;
    }

    return orderProduct;
  }

  /**
   * Joins name, quantity, total cost and choices.toString() with no separators; e.g. "Taco", 2 and
   * 5.5 give "Taco25.5" followed by the choices text. A null choices list contributes "null".
   */
  public static String buildSummary(OrderProduct orderProduct) {
    return orderProduct.getName() + String.valueOf(orderProduct.quantity) + String.valueOf(orderProduct.totalCost) + String.valueOf(orderProduct.choices);
  }
  // endregion
}
