/*
 * Parses a past order from JSON, covering its totals, timing, vendor, products, fees, donations,
 * discounts, custom fields and delivery address, and converts it into the SDK RecentOrder. The
 * JSON constructor fills the fields. toRecentOrder then maps each nested array through its
 * element's converter and copies the scalars. Parse errors of any kind leave the JSON constructor
 * unchecked through rethrow.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.Discount;
import com.seltatix.DrabeLioCoreSDK.Models.OrderDonation;
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecentOrderJson {

    public String orderId;
    public String oloId;
    public String status;
    public String arrivalStatus;
    public double subtotal;
    public double taxes;
    public double total;
    public double discount;
    public double tip;
    public double totalFees;
    public double totalDonations;
    public String orderRef;
    public String timePlaced;
    public String readyTime;
    public String timeMode;
    public String deliveryMode;
    public long vendorId;
    public String vendorName;
    public String vendorReference;
    public boolean isEditable;
    public OrderProductJson[] products;
    public OrderProductJson[] unavailableProducts;
    public FuelDiscountState[] fees;
    public DonationInfo[] donations;
    public DiscountInfo[] discounts;
    public CustomFieldValue[] customFields;
    public DeliveryAddress deliveryAddress;
    public double customerHandOffCharge;

    public RecentOrder toRecentOrder() {
        final RecentOrder recentOrder = new RecentOrder();
        recentOrder.orderId = orderId;
        recentOrder.oloId = oloId;
        recentOrder.status = status;
        recentOrder.arrivalStatus = arrivalStatus;

        // orderProducts is only created when products is non-null, so a null array leaves the
        // model's list unassigned, unlike unavailableProducts below. The Observable emits
        // synchronously on this thread, so every product is added, in array order, before the
        // method moves on.
        if (products != null) {
            recentOrder.orderProducts = new ArrayList<OrderProduct>();
            rx.Observable.from(products)
                    .map(new rx.functions.Func1<OrderProductJson, OrderProduct>() {
                        @Override
                        public OrderProduct call(OrderProductJson orderProductJson) {
                            return orderProductJson.toOrderProduct();
                        }
                    })
                    .subscribe(new rx.functions.Action1<OrderProduct>() {
                        @Override
                        public void call(OrderProduct orderProduct) {
                            recentOrder.orderProducts.add(orderProduct);
                        }
                    });
        }

        // unavailableProducts is always assigned, and is empty when the array is null or empty.
        recentOrder.unavailableProducts = new ArrayList<OrderProduct>();
        if (unavailableProducts != null && unavailableProducts.length != 0) {
            rx.Observable.from(unavailableProducts)
                    .map(new rx.functions.Func1<OrderProductJson, OrderProduct>() {
                        @Override
                        public OrderProduct call(OrderProductJson orderProductJson) {
                            return orderProductJson.toOrderProduct();
                        }
                    })
                    .subscribe(new rx.functions.Action1<OrderProduct>() {
                        @Override
                        public void call(OrderProduct orderProduct) {
                            recentOrder.unavailableProducts.add(orderProduct);
                        }
                    });
        }

        // As with products, orderFees stays unassigned when fees is null; each FuelDiscountState
        // supplies its own toOrderFee conversion.
        if (fees != null) {
            recentOrder.orderFees = new ArrayList<OrderFee>();
            rx.Observable.from(fees)
                    .map(new rx.functions.Func1<FuelDiscountState, OrderFee>() {
                        @Override
                        public OrderFee call(FuelDiscountState fuelDiscountState) {
                            return fuelDiscountState.toOrderFee();
                        }
                    })
                    .subscribe(new rx.functions.Action1<OrderFee>() {
                        @Override
                        public void call(OrderFee orderFee) {
                            recentOrder.orderFees.add(orderFee);
                        }
                    });
        }

        // Donations and discounts always end as lists, empty when their arrays are null or empty;
        // each entry carries only its amount and description.
        List<OrderDonation> donationList = new ArrayList<OrderDonation>();
        if (donations != null && donations.length > 0) {
            for (DonationInfo donation : donations) {
                donationList.add(new OrderDonation(donation.amount, donation.description));
            }
        }
        recentOrder.donations = donationList;

        List<Discount> discountList = new ArrayList<Discount>();
        if (discounts != null && discounts.length > 0) {
            for (DiscountInfo discount : discounts) {
                discountList.add(new Discount(discount.amount, discount.description));
            }
        }
        recentOrder.orderDiscounts = discountList;

        recentOrder.subtotal = subtotal;
        recentOrder.taxes = taxes;
        recentOrder.total = total;
        recentOrder.discount = discount;
        recentOrder.tip = tip;
        recentOrder.totalFees = totalFees;
        recentOrder.totalDonations = totalDonations;
        recentOrder.orderRef = orderRef;
        recentOrder.timePlaced = timePlaced;
        recentOrder.readyTime = readyTime;
        recentOrder.timeMode = timeMode;
        recentOrder.deliveryMode = deliveryMode;
        recentOrder.vendorId = vendorId;
        recentOrder.vendorName = vendorName;
        recentOrder.vendorReference = vendorReference;
        recentOrder.isEditable = isEditable;

        // customFields is always a fresh list, and each value is turned into a basket custom field
        // in array order.
        recentOrder.customFields = new ArrayList<>();
        if (customFields != null) {
            rx.Observable.from(customFields)
                    .forEach(new rx.functions.Action1<CustomFieldValue>() {
                        @Override
                        public void call(CustomFieldValue customField) {
                            recentOrder.customFields.add(customField.toBasketCustomField());
                        }
                    });
        }

        // deliveryAddress is passed as is and is null when the payload had none.
        recentOrder.setDeliveryAddress(deliveryAddress);
        recentOrder.customerHandOffCharge = customerHandOffCharge;
        return recentOrder;
    }

    /**
     * Leaves every field at its default. toRecentOrder on such an instance gives empty unavailable
     * products, donations, discounts and custom fields, and leaves products and fees unassigned.
     */
    public RecentOrderJson() {
    }

    public RecentOrderJson(JSONObject json) {
        try {
            // The order id comes from "id", taxes from "salestax" and vendorReference from
            // "vendorextref". These and the other getString and getDouble keys are required, so a
            // missing one aborts parsing.
            orderId = json.getString("id");
            oloId = json.getString("oloid");
            status = json.getString("status");
            arrivalStatus = json.getString("arrivalstatus");
            subtotal = json.getDouble("subtotal");
            taxes = json.getDouble("salestax");
            total = json.getDouble("total");
            // optDouble gives 0 when the key is absent or not numeric, so the donation and fee
            // totals never throw.
            totalDonations = json.optDouble("totaldonations", 0);
            totalFees = json.optDouble("totalfees", 0);
            // A missing discount, tip or iseditable key leaves 0 or false.
            if (json.has("discount")) {
                discount = json.getDouble("discount");
            }
            if (json.has("tip")) {
                tip = json.getDouble("tip");
            }
            if (json.has("iseditable")) {
                isEditable = json.getBoolean("iseditable");
            }
            orderRef = json.getString("orderref");
            timePlaced = json.getString("timeplaced");
            readyTime = json.getString("readytime");
            timeMode = json.getString("timemode");
            vendorId = com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils.getLong(json, "vendorid");
            vendorName = json.getString("vendorname");
            vendorReference = json.getString("vendorextref");
            deliveryMode = json.getString("deliverymode");

            // Each nested array that is null or absent leaves its field null, and toRecentOrder
            // handles every such case.
            if (!json.isNull("products")) {
                JSONArray productsArray = json.getJSONArray("products");
                products = new OrderProductJson[productsArray.length()];
                for (int i = 0; i < productsArray.length(); i++) {
                    products[i] = new OrderProductJson(productsArray.getJSONObject(i));
                }
            }

            if (!json.isNull("unavailableproducts")) {
                JSONArray unavailableProductsArray = json.getJSONArray("unavailableproducts");
                unavailableProducts = new OrderProductJson[unavailableProductsArray.length()];
                for (int i = 0; i < unavailableProductsArray.length(); i++) {
                    unavailableProducts[i] = new OrderProductJson(unavailableProductsArray.getJSONObject(i));
                }
            }

            if (!json.isNull("fees")) {
                JSONArray feesArray = json.getJSONArray("fees");
                fees = new FuelDiscountState[feesArray.length()];
                for (int i = 0; i < feesArray.length(); i++) {
                    fees[i] = new FuelDiscountState(feesArray.getJSONObject(i));
                }
            }

            // Unlike the arrays around it, an empty donations array leaves donations null instead
            // of a zero-length array; toRecentOrder turns both into an empty list.
            JSONArray donationsArray = json.optJSONArray("donations");
            if (donationsArray != null && donationsArray.length() > 0) {
                donations = new DonationInfo[donationsArray.length()];
                for (int i = 0; i < donationsArray.length(); i++) {
                    donations[i] = new DonationInfo(donationsArray.getJSONObject(i));
                }
            }
            if (!json.isNull("discounts")) {
                JSONArray array = json.getJSONArray("discounts");
                discounts = new DiscountInfo[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    discounts[i] = new DiscountInfo(array.getJSONObject(i));
                }
            }

            if (!json.isNull("customfields")) {
                JSONArray array = json.getJSONArray("customfields");
                customFields = new CustomFieldValue[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    customFields[i] = new CustomFieldValue(array.getJSONObject(i));
                }
            }

            // Both checks are needed because has alone is true for an explicit JSON null, which
            // getJSONObject would reject. Example: {"deliveryaddress": null} leaves
            // deliveryAddress null.
            if (json.has("deliveryaddress") && !json.isNull("deliveryaddress")) {
                deliveryAddress = new DeliveryAddress(json.getJSONObject("deliveryaddress"));
            }
            // Likewise, an absent or null handoff charge leaves the value at 0.
            if (json.has("customerhandoffcharge") && !json.isNull("customerhandoffcharge")) {
                customerHandOffCharge = json.getDouble("customerhandoffcharge");
            }

        } catch (Throwable th) {
            // A checked JSONException leaves through rethrow without being wrapped, so callers see
            // the original exception type even though the constructor declares none.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
