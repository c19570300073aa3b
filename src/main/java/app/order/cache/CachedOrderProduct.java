package app.order.cache;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import io.realm.v2_2;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Realm-cached copy of an OrderProduct, with its choices held as a RealmList of cached choices.
 */
public class CachedOrderProduct extends RealmObject implements v2_2 {

  //region private properties and accessors
  private long productId;
  private long chainProductId;
  private String name;
  private int quantity;
  private double totalCost;
  private String summary;
  private String specialInstructions;
  public String mobileImagePath;
  private boolean disabled;
  private long storeId;
  public String customPassthroughData;
  private RealmList<CachedOrderChoice> choices;

  @Override
  public long c() {
    return productId;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  @Override
  public String s1() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  @Override
  public String c1() {
    return mobileImagePath;
  }

  public void setMobileImagePath(String mobileImagePath) {
    this.mobileImagePath = mobileImagePath;
  }

  @Override
  public boolean m() {
    return disabled;
  }

  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  @Override
  public long a() {
    return storeId;
  }

  public void setStoreId(long storeId) {
    this.storeId = storeId;
  }

  @Override
  public String K0() {
    return customPassthroughData;
  }

  public void setCustomPassthroughData(String customPassthroughData) {
    this.customPassthroughData = customPassthroughData;
  }

  @Override
  public RealmList<CachedOrderChoice> X() {
    return choices;
  }

  public void setChoices(RealmList<CachedOrderChoice> choices) {
    this.choices = choices;
  }

  @Override
  public long L0() {
    return chainProductId;
  }

  public void setChainProductId(long chainProductId) {
    this.chainProductId = chainProductId;
  }

  public long getId() {
    return c();
  }

  /**
   * Reads through realmGet$name so a managed proxy supplies the stored name.
   */
  public String getName() {
    return realmGet$name();
  }

  @Override
  public int z() {
    return quantity;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  @Override
  public double J0() {
    return totalCost;
  }

  public void setTotalCost(double totalCost) {
    this.totalCost = totalCost;
  }

  public String getSpecialInstructions() {
    return C();
  }

  public void setSpecialInstructions(String instructions) {
    specialInstructions = instructions;
  }

  @Override
  public String C() {
    return specialInstructions;
  }

  public long getDtoChainProductId() {
    return L0();
  }

  public String getDtoCustomPassthroughData() {
    return K0();
  }

  public RealmList<CachedOrderChoice> getDtoChoices() {
    return X();
  }

  public boolean isDtoDisabled() {
    return m();
  }

  public String getDtoMobileImagePath() {
    return c1();
  }

  public int getDtoQuantity() {
    return z();
  }

  public double getDtoTotalCost() {
    return J0();
  }

  // endregion

  public CachedOrderProduct() {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }

  //region model translation
  public CachedOrderProduct(OrderProduct orderProduct, long storeId) {
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
    setProductId(orderProduct.id);
    setChainProductId(orderProduct.chainProductId);
    realmSet$name(orderProduct.getName());
    setQuantity(orderProduct.quantity);
    setTotalCost(orderProduct.totalCost);
    setSummary(buildSummary(orderProduct));
    setSpecialInstructions(orderProduct.specialInstructions);
    setMobileImagePath(orderProduct.mobileImagePath);
    setDisabled(orderProduct.disabled);
    setStoreId(storeId);
    setCustomPassthroughData(orderProduct.customPassthroughData);

    // Add choices
    if (orderProduct.choices != null) {
      List<OrderChoice> choices = orderProduct.choices;
      List<CachedOrderChoice> cachedChoiceList = em.e_2.q(choices)
              .u(tc -> new CachedOrderChoice(tc)).O()
              .N().c(new RealmList<>());
      // The list is created before addAll because X() returns the field, which is null until set.
      setChoices(new RealmList<>());
      X().addAll(cachedChoiceList);
    }
  }

  /**
   * Summary, store id and the choices' uuids are not written back to the DTO.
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
    if (choices != null) {
      List<OrderChoice> orderChoices = em.e_2.q(choices).u(CachedOrderChoice::toOrderChoice).O().N().c(new ArrayList<>());
      orderProduct.choices = orderChoices;
    }

    return orderProduct;
  }

  /**
   * Joins name, quantity, total cost and choices.toString() with no separators; e.g. "Taco", 2 and
   * 5.5 give "Taco25.5" followed by the choices text. choices must be non-null.
   */
  public static String buildSummary(OrderProduct orderProduct) {
    return orderProduct.getName() + String.valueOf(orderProduct.quantity) + String.valueOf(orderProduct.totalCost) + orderProduct.choices.toString();
  }
  // endregion
}
