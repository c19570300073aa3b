/*
 * Parses a basket JSON object into totals, timing, vendor data and arrays of products, fees,
 * donations, rewards, discounts and custom fields, then converts the whole object into the SDK
 * Basket. The constructor reads the scalar totals and identifiers as required keys and every
 * nested array or object as optional. toBasket passes each parsed array through its item type's
 * own converter and always gives the Basket non-null lists, empty where the JSON had nothing.
 * toBasketWithFavorites reuses toBasket and carries over three fields from an existing Basket that
 * toBasket does not set.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketDonation;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Discount;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import db.DeliveryMode2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderBasket {
    public String orderId;
    public String timeMode;
    public String timeWanted;
    public String earliestReadyTime;
    public double subtotal;
    public double salesTax;
    public double total;
    public double tip;
    public double couponDiscount;
    public double discount;
    public long vendorId;
    public boolean vendorOnline;
    /**
     * Kept as the raw string that was read; toBasket converts it through DeliveryMode2.fromString.
     */
    public String deliveryMode;
    public double suggestedTipAmount;
    public double suggestedTipPercentage;
    public double totalDonations;
    public double totalFees;
    public double handoffCharge;
    public double leadTimeMinutes;
    /**
     * Each array stays null when its key is missing or JSON null, and toBasket then supplies an
     * empty list.
     */
    public BasketProductItem[] products;
    public Fee[] fees;
    public DonationInfo[] donations;
    public AppliedReward[] appliedRewards;
    public DiscountInfo[] discounts;
    public CustomFieldValue[] customFields;
    public boolean allowsTip;
    /**
     * Private and read only by toBasket, which passes it on only when it was present in the JSON.
     */
    private DeliveryAddress deliveryAddress;
    public String contactNumber;
    public CouponInfo coupon;

    public OrderBasket(JSONObject json) {
        try {
            // Every key from here through totalfees is required; a missing one aborts the
            // constructor with the original JSONException.
            this.orderId = json.getString("id");
            this.timeMode = json.getString("timemode");
            this.timeWanted = json.getString("timewanted");
            this.earliestReadyTime = json.getString("earliestreadytime");
            this.subtotal = json.getDouble("subtotal");
            this.salesTax = json.getDouble("salestax");
            this.total = json.getDouble("total");
            this.tip = json.getDouble("tip");
            this.couponDiscount = json.getDouble("coupondiscount");
            this.discount = json.getDouble("discount");
            this.vendorId = JsonUtils.getLong(json, "vendorid");
            this.vendorOnline = json.getBoolean("vendoronline");
            this.deliveryMode = json.getString("deliverymode");
            this.suggestedTipAmount = json.getDouble("suggestedtipamount");
            this.suggestedTipPercentage = json.getDouble("suggestedtippercentage");
            this.totalDonations = json.getDouble("totaldonations");
            this.totalFees = json.getDouble("totalfees");

            // has only checks that the key exists: a missing key gives 0, while a present key must
            // hold a number.
            this.handoffCharge = json.has("customerhandoffcharge") ? json.getDouble("customerhandoffcharge") : 0;
            this.leadTimeMinutes = json.has("leadtimeestimateminutes") ? json.getDouble("leadtimeestimateminutes") : 0;
            this.discount = json.has("discount") ? json.getDouble("discount") : 0;

            // One JSONArray variable is reused for each optional array below; each loop builds its
            // item type from the matching element and keeps array order.
            JSONArray jso;
            if(!json.isNull("products")) {
                jso = json.getJSONArray("products");
                this.products = new BasketProductItem[jso.length()];
                for(int i = 0; i < jso.length(); i++) {
                    this.products[i] = new BasketProductItem(jso.getJSONObject(i));
                }
            }

            if (!json.isNull("fees")) {
                jso = json.getJSONArray("fees");
                this.fees = new Fee[jso.length()];
                for(int i = 0; i < jso.length(); i++) {
                    this.fees[i] = new Fee(jso.getJSONObject(i));
                }
            }

            if (!json.isNull("donations")) {
                jso = json.getJSONArray("donations");
                this.donations = new DonationInfo[jso.length()];
                for(int i = 0; i < jso.length(); i++) {
                    this.donations[i] = new DonationInfo(jso.getJSONObject(i));
                }
            }

            if (!json.isNull("appliedrewards")) {
                jso = json.getJSONArray("appliedrewards");
                this.appliedRewards = new AppliedReward[jso.length()];
                for(int i = 0; i < jso.length(); i++) {
                    this.appliedRewards[i] = new AppliedReward(jso.getJSONObject(i));
                }
            }

            if (!json.isNull("discounts")) {
                jso = json.getJSONArray("discounts");
                this.discounts = new DiscountInfo[jso.length()];
                for(int i = 0; i < jso.length(); i++) {
                    this.discounts[i] = new DiscountInfo(jso.getJSONObject(i));
                }
            }

            if (!json.isNull("customfields")) {
                jso = json.getJSONArray("customfields");
                this.customFields = new CustomFieldValue[jso.length()];
                for(int i = 0; i < jso.length(); i++) {
                    this.customFields[i] = new CustomFieldValue(jso.getJSONObject(i));
                }
            }

            // allowsTip keeps false when the key is missing.
            if(json.has("allowstip")) {
                this.allowsTip = json.getBoolean("allowstip");
            }

            if(!json.isNull("deliveryaddress")) {
                this.deliveryAddress = new DeliveryAddress(json.getJSONObject("deliveryaddress"));
            }

            if (json.has("contactnumber")) {
                this.contactNumber = json.getString("contactnumber");
            }

            // coupon stays null when absent, and toBasket then leaves the Basket's coupon
            // untouched.
            if (json.has("coupon") && !json.isNull("coupon")) {
                this.coupon = new CouponInfo(json.getJSONObject("coupon"));
            }
        } catch (JSONException e) {
            // JSONExceptions from BasketProductItem and CustomFieldValue, which those classes
            // rethrow unchecked, are also caught here and passed on unchanged.
            throw rethrow(e);
        }
    }

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Requires a non-null basket. The new Basket takes this object's data plus the old basket's
     * store and favoriteOrder, then copies initialFavoriteProducts, initialFavoriteOrder and
     * donation, which toBasket does not set, so converting a refreshed basket keeps them.
     */
    public Basket toBasketWithFavorites(Basket basket) {
        Basket newBasket = toBasket(basket.store, basket.favoriteOrder);

        newBasket.initialFavoriteProducts = basket.initialFavoriteProducts;
        newBasket.initialFavoriteOrder = basket.initialFavoriteOrder;
        newBasket.donation = basket.donation;
        return newBasket;
    }

    /**
     * Builds a fresh Basket on every call; store and favoriteOrder are assigned exactly as they
     * are given.
     */
    public Basket toBasket(Store store, FavoriteOrder favoriteOrder) {
        Basket basket = new Basket();
        basket.basketId = orderId;
        basket.vendorId = vendorId;
        basket.store = store;
        basket.favoriteOrder = favoriteOrder;
        if (coupon != null) {
            basket.coupon = coupon.toBasketCoupon();
        }
        // Each list is created even when its source array is null, so callers never get a null
        // list from here.
        ArrayList<BasketDonation> jsonDonations = new ArrayList<BasketDonation>();
        if (donations != null && donations.length > 0) {
            for (DonationInfo donInfo : donations) {
                jsonDonations.add(donInfo.toDonation());
            }
        }
        basket.oloDonations = jsonDonations;

        ArrayList<BasketProduct> basketProducts = new ArrayList<BasketProduct>();
        if (products != null)
            for (BasketProductItem product : products) {
                basketProducts.add(product.toBasketProduct());
        }
        basket.products = basketProducts;

        ArrayList<OrderFee> feeList = new ArrayList<OrderFee>();
        if (fees != null) {
            for (Fee fee : fees) {
                // A fee without a category uses the two-argument OrderFee constructor; otherwise
                // the category is passed as the middle argument.
                if (fee.getCategory() == null) {
                    feeList.add(new OrderFee(fee.getDescription(), fee.getAmount()));
                } else {
                    feeList.add(new OrderFee(fee.getDescription(), fee.getCategory(), fee.getAmount()));
                }
            }
        }
        basket.fees = feeList;

        ArrayList<LoyaltyReward> rewards = new ArrayList<LoyaltyReward>();
        if (appliedRewards != null) {
            for (AppliedReward reward : appliedRewards) {
                // getReward is called once for each applied reward, keeping array order.
                rewards.add(reward.getReward());
            }
        }
        basket.appliedRewards = rewards;

        ArrayList<BasketCustomField> basketCustomFields = new ArrayList<BasketCustomField>();
        if (customFields != null) {
            for (CustomFieldValue customFieldValue : customFields) {
                basketCustomFields.add(customFieldValue.toBasketCustomField());
            }
        }
        basket.customFields = basketCustomFields;

        ArrayList<Discount> basketDiscounts = new ArrayList<Discount>();
        if (discounts != null) {
            // The loop variable discount hides the double field of the same name only inside this
            // loop.
            for (DiscountInfo discount : this.discounts) {
                basketDiscounts.add(discount.toDiscount());
            }
        }
        basket.appliedDiscounts = basketDiscounts;
        basket.suggestedTipAmount = suggestedTipAmount;
        basket.suggestedTipPercentage = suggestedTipPercentage;
        basket.totalDonations = totalDonations;
        basket.totalFees = totalFees;
        // Case-sensitive and null-safe: a timeMode of "asap" gives true, while "ASAP" or null
        // gives false.
        basket.isAsapOrder = "asap".equals(timeMode);
        basket.timeWanted = timeWanted;
        basket.earliestReadyTime = earliestReadyTime;
        basket.subtotal = subtotal;
        basket.salesTax = salesTax;
        basket.total = total;
        basket.tip = tip;
        basket.couponDiscount = couponDiscount;
        basket.discount = discount;
        // The customer handoff charge becomes the basket's delivery fee, and is 0 when the JSON
        // lacked it.
        basket.deliveryFee = handoffCharge;
        // leadTimeMinutes is 0 when leadtimeestimateminutes was absent.
        basket.leadEstimateTimeInMins = leadTimeMinutes;
        basket.deliveryMode = DeliveryMode2.fromString(deliveryMode);
        basket.vendorOnline = vendorOnline;
        basket.allowsTip = allowsTip;
        // Without a parsed address, the Basket keeps whatever delivery address its constructor
        // gave it.
        if(deliveryAddress != null) {
            basket.setDeliveryAddress(deliveryAddress);
        }
        // Null when contactnumber was absent.
        basket.contactNumber = contactNumber;
        return basket;
    }

    // Propagates a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
