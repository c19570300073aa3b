/*
 * Realm-storable snapshot of a RecentOrder with its products, unavailable products, fees,
 * discounts, delivery address and custom fields. The RecentOrder constructor copies the scalar
 * fields and converts each nested list into new cached objects held in freshly created RealmLists.
 * toRecentOrder walks those lists back into SDK objects inside new ArrayLists. Products receive
 * the order's store id while they are converted, so setStoreId has to come before them. The
 * constructor reads recentOrder.store and the product, unavailable, fee, discount and custom-field
 * lists without null checks, and toRecentOrder calls methods on the product, unavailable, fee and
 * discount lists without null checks.
 */
package app.order.cache;

import app.location2.DeliveryDetails;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.Discount;
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class CachedRecentOrder extends RealmObject {

  //region private properties and accessors
  @PrimaryKey
  private String orderId;
  private String oloId;
  private String status;
  private boolean rewardsApplied;
  /**
   * Filled in source order by the RecentOrder constructor; toRecentOrder maps each element back
   * through toOrderProduct.
   */
  private RealmList<CachedOrderProduct> orderProducts;
  private RealmList<CachedOrderProduct> unavailableProducts;
  /**
   * Holds only description and amount per fee; see the fee conversion in the constructor.
   */
  private RealmList<CachedOrderFee> orderFees;
  private RealmList<StoredDiscount> orderDiscounts;

  private double subtotal;
  private double taxes;
  private double total;
  public double discount;
  public double tip;

  private String orderRef;
  private String timePlaced;
  private String readyTime;
  private String timeMode;
  private String deliveryMode;
  private long vendorId;
  private String vendorName;
  private String vendorReference;
  /**
   * Copied into every cached product. toRecentOrder does not write it back, so read it through
   * getDtoStoreId.
   */
  private long storeId;
  private boolean editable;
  /**
   * Never null on objects built from a RecentOrder, because a missing DTO address becomes an empty
   * StoredDeliveryAddress.
   */
  private StoredDeliveryAddress deliveryAddress;
  private double handOffCharge;
  private RealmList<StoredBasketCustomField> customFields;

  public String realmGet$orderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String realmGet$oloId() {
    return oloId;
  }

  public void setOloId(String oloId) {
    this.oloId = oloId;
  }

  public String getStatus() {
    return realmGet$status();
  }


  public RealmList<CachedOrderProduct> realmGet$orderProducts() {
    return orderProducts;
  }

  public void setOrderProducts(RealmList<CachedOrderProduct> orderProducts) {
    this.orderProducts = orderProducts;
  }

  public RealmList<CachedOrderProduct> realmGet$unavailableProducts() {
    return unavailableProducts;
  }

  public void setUnavailableProducts(RealmList<CachedOrderProduct> unavailableProducts) {
    this.unavailableProducts = unavailableProducts;
  }

  public RealmList<CachedOrderFee> realmGet$orderFees() {
    return orderFees;
  }

  public void setOrderFees(RealmList<CachedOrderFee> orderFees) {
    this.orderFees = orderFees;
  }

  public RealmList<StoredDiscount> realmGet$orderDiscounts() {
    return orderDiscounts;
  }

  public void setOrderDiscounts(RealmList<StoredDiscount> orderDiscounts) {
    this.orderDiscounts = orderDiscounts;
  }

  public double realmGet$subtotal() {
    return subtotal;
  }

  public void setSubtotal(double subtotal) {
    this.subtotal = subtotal;
  }

  public double realmGet$taxes() {
    return taxes;
  }

  public void setTaxes(double taxes) {
    this.taxes = taxes;
  }

  public double realmGet$total() {
    return total;
  }

  public void setTotal(double total) {
    this.total = total;
  }

  public double realmGet$discount() {
    return discount;
  }

  public void setDiscount(double discount) {
    this.discount = discount;
  }

  public double realmGet$tip() {
    return tip;
  }

  public void setTip(double tip) {
    this.tip = tip;
  }

  public String realmGet$orderRef() {
    return orderRef;
  }

  public void setOrderRef(String orderRef) {
    this.orderRef = orderRef;
  }

  public String realmGet$timePlaced() {
    return timePlaced;
  }

  public void setTimePlaced(String timePlaced) {
    this.timePlaced = timePlaced;
  }

  public String realmGet$readyTime() {
    return readyTime;
  }

  public void setReadyTime(String readyTime) {
    this.readyTime = readyTime;
  }

  public String realmGet$timeMode() {
    return timeMode;
  }

  public void setTimeMode(String timeMode) {
    this.timeMode = timeMode;
  }

  public String realmGet$deliveryMode() {
    return deliveryMode;
  }

  public void setDeliveryMode(String deliveryMode) {
    this.deliveryMode = deliveryMode;
  }

  public long realmGet$vendorId() {
    return vendorId;
  }

  public void setVendorId(long vendorId) {
    this.vendorId = vendorId;
  }

  public String realmGet$vendorName() {
    return vendorName;
  }

  public void setVendorName(String vendorName) {
    this.vendorName = vendorName;
  }

  public String realmGet$vendorReference() {
    return vendorReference;
  }

  public void setVendorReference(String vendorReference) {
    this.vendorReference = vendorReference;
  }

  public long realmGet$storeId() {
    return storeId;
  }

  public void setStoreId(long storeId) {
    this.storeId = storeId;
  }

  public boolean realmGet$editable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public StoredDeliveryAddress realmGet$deliveryAddress() {
    return deliveryAddress;
  }

  public void setDeliveryAddress(StoredDeliveryAddress deliveryAddress) {
    this.deliveryAddress = deliveryAddress;
  }

  public boolean realmGet$rewardsApplied() {
    return rewardsApplied;
  }

  public void setRewardsApplied(boolean rewardsApplied) {
    this.rewardsApplied = rewardsApplied;
  }

  public double realmGet$handOffCharge() {
    return handOffCharge;
  }

  public void setHandOffCharge(double customerHandOffCharge) {
    this.handOffCharge = customerHandOffCharge;
  }

  public RealmList<StoredBasketCustomField> realmGet$customFields() {
    return customFields;
  }

  public void setCustomFields(RealmList<StoredBasketCustomField> customFields) {
    this.customFields = customFields;
  }

  // endregion

  public CachedRecentOrder() {
    // The no-arg constructor leaves every list and the delivery address null, which toRecentOrder
    // does not handle for most lists.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }
  }

  public String realmGet$status() {
    return status;
  }

  public void realmSet$status(String status) {
    this.status = status;
  }

  //region model translation
  public CachedRecentOrder(RecentOrder recentOrder) {
    // Reads the DTO's fields directly, so a null recentOrder or a null recentOrder.store throws
    // before any list is converted.
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }

    // recentOrder
    setOrderId(recentOrder.orderId);
    setOloId(recentOrder.oloId);
    realmSet$status(recentOrder.status);
    // Must run before the product conversions below, which copy the store id into every cached
    // product through realmGet$storeId().
    setStoreId(recentOrder.store.getStoreId());

    // orderProducts
    List<OrderProduct> orderProducts = recentOrder.orderProducts;
    // Each product is converted with this order's store id, read back through realmGet$storeId().
    List<CachedOrderProduct> cachedOrderProductList = rx.Observable.from(orderProducts)
            .map(orderProduct -> new CachedOrderProduct(orderProduct, realmGet$storeId())).toList()
            .toBlocking().singleOrDefault(new ArrayList<>());
    // A new RealmList replaces the null field before addAll, so the order's products keep their
    // source order.
    setOrderProducts(new RealmList<>());
    realmGet$orderProducts().addAll(cachedOrderProductList);

    // unavailableProducts
    List<OrderProduct> unavailableProducts = recentOrder.unavailableProducts;
    // Set even when there are none, so realmGet$unavailableProducts() is never null on objects built here; toRecentOrder
    // relies on that when it calls isEmpty().
    setUnavailableProducts(new RealmList<>());
    // recentOrder.unavailableProducts must be non-null, because isEmpty is called on it directly;
    // an empty list keeps the empty RealmList set above.
    if (!unavailableProducts.isEmpty()) {
      List<CachedOrderProduct> cachedUnavailableProductList = rx.Observable.from(unavailableProducts)
              .map(orderProduct -> new CachedOrderProduct(orderProduct, realmGet$storeId())).toList()
              .toBlocking().singleOrDefault(new ArrayList<>());
      realmGet$unavailableProducts().addAll(cachedUnavailableProductList);
    }

    // orderFees
    List<OrderFee> orderFees = recentOrder.orderFees;
    // Each fee is rebuilt from description and amount only. The SDK fee's name is not passed, so
    // cached feeName stays unset and toOrderFee later hands back a null fee name.
    List<CachedOrderFee> cachedOrderFeeList = rx.Observable.from(orderFees)
            .map(orderFee -> new CachedOrderFee(orderFee.getDescription(), orderFee.getAmount())).toList()
            .toBlocking().singleOrDefault(new ArrayList<>());
    setOrderFees(new RealmList<>());
    realmGet$orderFees().addAll(cachedOrderFeeList);

    // discounts
    List<Discount> discounts = recentOrder.orderDiscounts;
    // Discounts likewise keep only description and amount.
    List<StoredDiscount> storedDiscountList = rx.Observable.from(discounts)
            .map(discount -> new StoredDiscount(discount.getDescription(), discount.getAmount())).toList()
            .toBlocking().singleOrDefault(new ArrayList<>());
    setOrderDiscounts(new RealmList<>());
    realmGet$orderDiscounts().addAll(storedDiscountList);

    // other properties
    setSubtotal(recentOrder.subtotal);
    setTaxes(recentOrder.taxes);
    setTotal(recentOrder.total);
    setDiscount(recentOrder.discount);
    setTip(recentOrder.tip);
    setOrderRef(recentOrder.orderRef);
    setTimePlaced(recentOrder.timePlaced);
    setReadyTime(recentOrder.readyTime);
    setDeliveryMode(recentOrder.deliveryMode);
    setTimeMode(recentOrder.timeMode);
    setVendorId(recentOrder.vendorId);
    setVendorName(recentOrder.vendorName);
    setVendorReference(recentOrder.vendorReference);
    // The DTO flags isEditable and isRewardsApplied map onto editable and rewardsApplied.
    setEditable(recentOrder.isEditable);
    setRewardsApplied(recentOrder.isRewardsApplied);

    ParcelDeliveryAddress dtoDeliveryAddress = recentOrder.deliveryAddress;
    // An absent address is stored as an empty StoredDeliveryAddress rather than null.
    StoredDeliveryAddress deliveryAddress = dtoDeliveryAddress != null ? new StoredDeliveryAddress(dtoDeliveryAddress) : new StoredDeliveryAddress();
    setDeliveryAddress(deliveryAddress);
    // The DTO's customerHandOffCharge is stored as handOffCharge.
    setHandOffCharge(recentOrder.customerHandOffCharge);

    List<BasketCustomField> dtoCustomFields = recentOrder.customFields;
    // Created before conversion so realmGet$customFields() is non-null for addAll, even when no custom fields
    // convert.
    setCustomFields(new RealmList<>());
    List<StoredBasketCustomField> customFields = rx.Observable.from(dtoCustomFields).map(basketCustomField -> new StoredBasketCustomField(basketCustomField)).toList().toBlocking().singleOrDefault(new ArrayList<>());
    realmGet$customFields().addAll(customFields);
  }

  /**
   * Each call builds a new RecentOrder whose lists are new ArrayLists, so changing the result
   * leaves the Realm lists untouched.
   */
  public RecentOrder toRecentOrder() {
    RecentOrder recentOrder = new RecentOrder();
    recentOrder.orderId = getDtoOrderId();
    recentOrder.oloId = getDtoOloId();
    recentOrder.status = getStatus();

    // orderProducts
    RealmList<CachedOrderProduct> orderProducts = getDtoOrderProducts();
    // toList emits one list, empty when there are no cached products.
    List<OrderProduct> recentOrderList = rx.Observable.from(orderProducts).map(CachedOrderProduct::toOrderProduct).toList().toBlocking().singleOrDefault(new ArrayList<>());
    recentOrder.orderProducts = recentOrderList;

    // unavailableProducts
    RealmList<CachedOrderProduct> unavailableProducts = getDtoUnavailableProducts();
    // The list must be non-null here; objects from the RecentOrder constructor always have one,
    // possibly empty.
    if (unavailableProducts.isEmpty()) {
      recentOrder.unavailableProducts = new ArrayList<>();
    } else {
      recentOrder.unavailableProducts = rx.Observable.from(unavailableProducts).map(CachedOrderProduct::toOrderProduct).toList().toBlocking().singleOrDefault(new ArrayList<>());
    }

    // orderFees
    recentOrder.orderFees = new ArrayList<>();
    RealmList<CachedOrderFee> orderFees = getDtoOrderFees();
    if (!orderFees.isEmpty()) {
      for (CachedOrderFee orderFee : orderFees) {
        recentOrder.orderFees.add(orderFee.toOrderFee());
      }
    }

    // discounts
    recentOrder.orderDiscounts = new ArrayList<>();
    RealmList<StoredDiscount> orderDiscounts = getDtoOrderDiscounts();
    if (!orderDiscounts.isEmpty()) {
      for (StoredDiscount orderDiscount : orderDiscounts) {
        recentOrder.orderDiscounts.add(orderDiscount.toDiscount());
      }
    }
    // Scalars are copied back one by one; storeId is not written to the result.
    recentOrder.subtotal = getDtoSubtotal();
    recentOrder.taxes = getDtoTaxes();
    recentOrder.total = getDtoTotal();
    recentOrder.discount = getDtoDiscount();
    recentOrder.tip = getDtoTip();
    recentOrder.orderRef = getDtoOrderRef();
    recentOrder.timePlaced = getDtoTimePlaced();
    recentOrder.readyTime = getDtoReadyTime();
    recentOrder.timeMode = getDtoTimeMode();
    recentOrder.deliveryMode = getDtoDeliveryMode();
    recentOrder.vendorId = getDtoVendorId();
    recentOrder.vendorName = getDtoVendorName();
    recentOrder.vendorReference = getDtoVendorReference();
    recentOrder.orderId = getDtoOrderId();
    recentOrder.orderRef = getDtoOrderRef();
    recentOrder.vendorName = getDtoVendorName();
    recentOrder.vendorReference = getDtoVendorReference();
    recentOrder.isEditable = isDtoEditable();
    recentOrder.isRewardsApplied = isDtoRewardsApplied();

    // custom fields
    recentOrder.customFields = new ArrayList<>();
    DeliveryDetails deliveryAddress = getDtoDeliveryAddress();
    // StoredDeliveryAddress is passed as its DeliveryDetails supertype.
    recentOrder.setDeliveryAddress(deliveryAddress);
    recentOrder.customerHandOffCharge = getDtoHandOffCharge();
    RealmList<StoredBasketCustomField> customFields = getDtoCustomFields();
    // Only objects built through the no-arg constructor can reach this with a null list.
    if (customFields != null) {
      recentOrder.customFields.addAll(rx.Observable.from(customFields).
              map(StoredBasketCustomField::toBasketCustomField).toList().toBlocking().
              singleOrDefault(new ArrayList<>()));
    }


    return recentOrder;
  }


  /**
   * The getDto methods below are plain reads through the matching realmGet$ accessors, used by
   * toRecentOrder.
   */
  public String getDtoOrderId() {
    return realmGet$orderId();
  }

  public String getDtoOloId() {
    return realmGet$oloId();
  }

  public RealmList<CachedOrderProduct> getDtoOrderProducts() {
    return realmGet$orderProducts();
  }

  public RealmList<CachedOrderProduct> getDtoUnavailableProducts() {
    return realmGet$unavailableProducts();
  }

  public RealmList<CachedOrderFee> getDtoOrderFees() {
    return realmGet$orderFees();
  }

  public RealmList<StoredDiscount> getDtoOrderDiscounts() {
    return realmGet$orderDiscounts();
  }

  public double getDtoSubtotal() {
    return realmGet$subtotal();
  }

  public double getDtoTaxes() {
    return realmGet$taxes();
  }

  public double getDtoTotal() {
    return realmGet$total();
  }

  public double getDtoDiscount() {
    return realmGet$discount();
  }

  public double getDtoTip() {
    return realmGet$tip();
  }

  public String getDtoOrderRef() {
    return realmGet$orderRef();
  }

  public String getDtoTimePlaced() {
    return realmGet$timePlaced();
  }

  public String getDtoReadyTime() {
    return realmGet$readyTime();
  }

  public String getDtoTimeMode() {
    return realmGet$timeMode();
  }

  public String getDtoDeliveryMode() {
    return realmGet$deliveryMode();
  }

  public long getDtoVendorId() {
    return realmGet$vendorId();
  }

  public String getDtoVendorName() {
    return realmGet$vendorName();
  }

  public String getDtoVendorReference() {
    return realmGet$vendorReference();
  }

  /**
   * The only way to read the store id back, since toRecentOrder does not copy it.
   */
  public long getDtoStoreId(){
    return realmGet$storeId();
  }

  public boolean isDtoEditable() {
    return realmGet$editable();
  }

  /**
   * Returns the stored StoredDeliveryAddress typed as its DeliveryDetails supertype.
   */
  public DeliveryDetails getDtoDeliveryAddress() {
    return realmGet$deliveryAddress();
  }

  public boolean isDtoRewardsApplied() {
    return realmGet$rewardsApplied();
  }

  public double getDtoHandOffCharge() {
    return realmGet$handOffCharge();
  }

  public RealmList<StoredBasketCustomField> getDtoCustomFields() {
    return realmGet$customFields();
  }
  // endregion
}
