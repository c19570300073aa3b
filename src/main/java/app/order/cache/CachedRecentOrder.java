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

/**
 * Realm-cached copy of a RecentOrder; the translation constructor flattens the DTO into Realm
 * fields and lists, and toRecentOrder rebuilds a fresh DTO.
 */
public class CachedRecentOrder extends RealmObject {

  //region private properties and accessors
  @PrimaryKey
  private String orderId;
  private String oloId;
  private String status;
  private boolean rewardsApplied;
  private RealmList<CachedOrderProduct> orderProducts;
  private RealmList<CachedOrderProduct> unavailableProducts;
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
  private long storeId;
  private boolean editable;
  private StoredDeliveryAddress deliveryAddress;
  private double handOffCharge;
  private RealmList<StoredBasketCustomField> customFields;

  public String G() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String L2() {
    return oloId;
  }

  public void setOloId(String oloId) {
    this.oloId = oloId;
  }

  /**
   * Reads through realmGet$status so a managed proxy supplies the stored status.
   */
  public String getStatus() {
    return realmGet$status();
  }


  public RealmList<CachedOrderProduct> u() {
    return orderProducts;
  }

  public void setOrderProducts(RealmList<CachedOrderProduct> orderProducts) {
    this.orderProducts = orderProducts;
  }

  public RealmList<CachedOrderProduct> U() {
    return unavailableProducts;
  }

  public void setUnavailableProducts(RealmList<CachedOrderProduct> unavailableProducts) {
    this.unavailableProducts = unavailableProducts;
  }

  public RealmList<CachedOrderFee> h3() {
    return orderFees;
  }

  public void setOrderFees(RealmList<CachedOrderFee> orderFees) {
    this.orderFees = orderFees;
  }

  public RealmList<StoredDiscount> W0() {
    return orderDiscounts;
  }

  public void setOrderDiscounts(RealmList<StoredDiscount> orderDiscounts) {
    this.orderDiscounts = orderDiscounts;
  }

  public double H0() {
    return subtotal;
  }

  public void setSubtotal(double subtotal) {
    this.subtotal = subtotal;
  }

  public double x0() {
    return taxes;
  }

  public void setTaxes(double taxes) {
    this.taxes = taxes;
  }

  public double n3() {
    return total;
  }

  public void setTotal(double total) {
    this.total = total;
  }

  public double Y() {
    return discount;
  }

  public void setDiscount(double discount) {
    this.discount = discount;
  }

  public double K() {
    return tip;
  }

  public void setTip(double tip) {
    this.tip = tip;
  }

  public String o1() {
    return orderRef;
  }

  public void setOrderRef(String orderRef) {
    this.orderRef = orderRef;
  }

  public String U0() {
    return timePlaced;
  }

  public void setTimePlaced(String timePlaced) {
    this.timePlaced = timePlaced;
  }

  public String u2() {
    return readyTime;
  }

  public void setReadyTime(String readyTime) {
    this.readyTime = readyTime;
  }

  public String e0() {
    return timeMode;
  }

  public void setTimeMode(String timeMode) {
    this.timeMode = timeMode;
  }

  public String x2() {
    return deliveryMode;
  }

  public void setDeliveryMode(String deliveryMode) {
    this.deliveryMode = deliveryMode;
  }

  public long w() {
    return vendorId;
  }

  public void setVendorId(long vendorId) {
    this.vendorId = vendorId;
  }

  public String r() {
    return vendorName;
  }

  public void setVendorName(String vendorName) {
    this.vendorName = vendorName;
  }

  public String I1() {
    return vendorReference;
  }

  public void setVendorReference(String vendorReference) {
    this.vendorReference = vendorReference;
  }

  public long a() {
    return storeId;
  }

  public void setStoreId(long storeId) {
    this.storeId = storeId;
  }

  public boolean n1() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public StoredDeliveryAddress Q() {
    return deliveryAddress;
  }

  public void setDeliveryAddress(StoredDeliveryAddress deliveryAddress) {
    this.deliveryAddress = deliveryAddress;
  }

  public boolean D1() {
    return rewardsApplied;
  }

  public void setRewardsApplied(boolean rewardsApplied) {
    this.rewardsApplied = rewardsApplied;
  }

  public double n2() {
    return handOffCharge;
  }

  public void setHandOffCharge(double customerHandOffCharge) {
    this.handOffCharge = customerHandOffCharge;
  }

  public RealmList<StoredBasketCustomField> y0() {
    return customFields;
  }

  public void setCustomFields(RealmList<StoredBasketCustomField> customFields) {
    this.customFields = customFields;
  }

  // endregion

  public CachedRecentOrder() {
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
    if (this instanceof io.realm.internal.RealmObjectProxy) {
      ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
    }

    // recentOrder
    setOrderId(recentOrder.orderId);
    setOloId(recentOrder.oloId);
    realmSet$status(recentOrder.status);
    // Must run before the product conversions below, which copy the store id into every cached
    // product through a().
    setStoreId(recentOrder.store.getStoreId());

    // orderProducts
    List<OrderProduct> orderProducts = recentOrder.orderProducts;
    // Each product is converted with this order's store id, read back through a().
    List<CachedOrderProduct> cachedOrderProductList = rx.Observable.from(orderProducts)
            .map(orderProduct -> new CachedOrderProduct(orderProduct, a())).toList()
            .toBlocking().singleOrDefault(new ArrayList<>());
    // Each list field is set to a new RealmList before addAll, because the accessor returns the
    // field and it is null until set.
    setOrderProducts(new RealmList<>());
    u().addAll(cachedOrderProductList);

    // unavailableProducts
    List<OrderProduct> unavailableProducts = recentOrder.unavailableProducts;
    // Set even when there are none, so U() is never null on objects built here; toRecentOrder
    // relies on that when it calls isEmpty().
    setUnavailableProducts(new RealmList<>());
    // Conversion runs only when there are unavailable products; otherwise the empty list set above
    // stays.
    if (!unavailableProducts.isEmpty()) {
      List<CachedOrderProduct> cachedUnavailableProductList = rx.Observable.from(unavailableProducts)
              .map(orderProduct -> new CachedOrderProduct(orderProduct, a())).toList()
              .toBlocking().singleOrDefault(new ArrayList<>());
      U().addAll(cachedUnavailableProductList);
    }

    // orderFees
    List<OrderFee> orderFees = recentOrder.orderFees;
    List<CachedOrderFee> cachedOrderFeeList = rx.Observable.from(orderFees)
            .map(orderFee -> new CachedOrderFee(orderFee.getDescription(), orderFee.getAmount())).toList()
            .toBlocking().singleOrDefault(new ArrayList<>());
    setOrderFees(new RealmList<>());
    h3().addAll(cachedOrderFeeList);

    // discounts
    List<Discount> discounts = recentOrder.orderDiscounts;
    List<StoredDiscount> storedDiscountList = rx.Observable.from(discounts)
            .map(discount -> new StoredDiscount(discount.getDescription(), discount.getAmount())).toList()
            .toBlocking().singleOrDefault(new ArrayList<>());
    setOrderDiscounts(new RealmList<>());
    W0().addAll(storedDiscountList);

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
    setEditable(recentOrder.isEditable);
    setRewardsApplied(recentOrder.isRewardsApplied);

    ParcelDeliveryAddress dtoDeliveryAddress = recentOrder.deliveryAddress;
    // A missing DTO address becomes an empty StoredDeliveryAddress, so the cached order always
    // holds an address object.
    StoredDeliveryAddress deliveryAddress = dtoDeliveryAddress != null ? new StoredDeliveryAddress(dtoDeliveryAddress) : new StoredDeliveryAddress();
    setDeliveryAddress(deliveryAddress);
    setHandOffCharge(recentOrder.customerHandOffCharge);

    List<BasketCustomField> dtoCustomFields = recentOrder.customFields;
    // Created before conversion so y0() is non-null for addAll, even when no custom fields
    // convert.
    setCustomFields(new RealmList<>());
    List<StoredBasketCustomField> customFields = rx.Observable.from(dtoCustomFields).map(basketCustomField -> new StoredBasketCustomField(basketCustomField)).toList().toBlocking().singleOrDefault(new ArrayList<>());
    y0().addAll(customFields);
  }

  /**
   * Builds a new RecentOrder on every call; the fee, discount and custom-field lists are new
   * ArrayLists, so changing them does not touch the Realm lists.
   */
  public RecentOrder toRecentOrder() {
    RecentOrder recentOrder = new RecentOrder();
    recentOrder.orderId = getDtoOrderId();
    recentOrder.oloId = getDtoOloId();
    recentOrder.status = getStatus();

    // orderProducts
    RealmList<CachedOrderProduct> orderProducts = getDtoOrderProducts();
    List<OrderProduct> recentOrderList = rx.Observable.from(orderProducts).map(CachedOrderProduct::toOrderProduct).toList().toBlocking().singleOrDefault(new ArrayList<>());
    recentOrder.orderProducts = recentOrderList;

    // unavailableProducts
    RealmList<CachedOrderProduct> unavailableProducts = getDtoUnavailableProducts();
    // An empty stored list yields a new empty ArrayList without going through the conversion.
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
    // The editable and rewards flags map back to the DTO's is-prefixed fields.
    recentOrder.isEditable = isDtoEditable();
    recentOrder.isRewardsApplied = isDtoRewardsApplied();

    // custom fields
    recentOrder.customFields = new ArrayList<>();
    DeliveryDetails deliveryAddress = getDtoDeliveryAddress();
    // StoredDeliveryAddress is passed as its DeliveryDetails supertype.
    recentOrder.setDeliveryAddress(deliveryAddress);
    recentOrder.customerHandOffCharge = getDtoHandOffCharge();
    RealmList<StoredBasketCustomField> customFields = getDtoCustomFields();
    if (customFields != null) {
      recentOrder.customFields.addAll(rx.Observable.from(customFields).
              map(StoredBasketCustomField::toBasketCustomField).toList().toBlocking().
              singleOrDefault(new ArrayList<>()));
    }


    return recentOrder;
  }


  /**
   * The getDto* accessors read through the overridden accessors rather than the fields, so a
   * managed proxy supplies the stored values.
   */
  public String getDtoOrderId() {
    return G();
  }

  public String getDtoOloId() {
    return L2();
  }

  public RealmList<CachedOrderProduct> getDtoOrderProducts() {
    return u();
  }

  public RealmList<CachedOrderProduct> getDtoUnavailableProducts() {
    return U();
  }

  public RealmList<CachedOrderFee> getDtoOrderFees() {
    return h3();
  }

  public RealmList<StoredDiscount> getDtoOrderDiscounts() {
    return W0();
  }

  public double getDtoSubtotal() {
    return H0();
  }

  public double getDtoTaxes() {
    return x0();
  }

  public double getDtoTotal() {
    return n3();
  }

  public double getDtoDiscount() {
    return Y();
  }

  public double getDtoTip() {
    return K();
  }

  public String getDtoOrderRef() {
    return o1();
  }

  public String getDtoTimePlaced() {
    return U0();
  }

  public String getDtoReadyTime() {
    return u2();
  }

  public String getDtoTimeMode() {
    return e0();
  }

  public String getDtoDeliveryMode() {
    return x2();
  }

  public long getDtoVendorId() {
    return w();
  }

  public String getDtoVendorName() {
    return r();
  }

  public String getDtoVendorReference() {
    return I1();
  }

  public long getDtoStoreId(){
    return a();
  }

  public boolean isDtoEditable() {
    return n1();
  }

  public DeliveryDetails getDtoDeliveryAddress() {
    return Q();
  }

  public boolean isDtoRewardsApplied() {
    return D1();
  }

  public double getDtoHandOffCharge() {
    return n2();
  }

  public RealmList<StoredBasketCustomField> getDtoCustomFields() {
    return y0();
  }
  // endregion
}
