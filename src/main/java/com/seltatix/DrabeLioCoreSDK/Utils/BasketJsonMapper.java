/*
 * Turns a Basket into an org.json JSONObject by copying it into private payload classes,
 * serializing them with Gson and parsing that text back. The @SerializedName annotations on the
 * payload fields set the JSON keys. The payloads nest the same way as the model (basket, products,
 * choices, custom fields), and each is built in its constructor from the matching object. Gson by
 * default leaves out null fields, so keys set to null here, such as contactnumber or mode, are
 * absent from the output.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import com.google.gson.Gson;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.CustomChoiceField;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

/**
 * Generate JSON from [Basket].
 */
public abstract class BasketJsonMapper {

  /**
   * Never returns null: a null basket and a parse failure both give an empty JSONObject.
   */
  public static JSONObject toJson(Basket basket) {
    if (null == basket) {
      return new JSONObject();
    }
    // A plain Gson ignores @Expose, serializes every field and uses none of the settings from
    // GsonProvider.
    Gson gson = new Gson();
    try {
      return new JSONObject(gson.toJson(new BasketPayload(basket)));
    } catch (JSONException e) {
      Logger.error(e);
      return new JSONObject();
    }
  }

  @SuppressWarnings({"unused"})
  private static class BasketPayload {
    @SerializedName("allowstip")
    @Expose
    private Boolean allowsTip;
    @SerializedName("contactnumber")
    @Expose
    private Object contactNumber;
    @SerializedName("coupondiscount")
    @Expose
    private Double couponDiscount;
    @SerializedName("customerhandoffcharge")
    @Expose
    private Integer customerHandoffCharge;
    @SerializedName("deliveryaddress")
    @Expose
    private String deliveryAddress;
    @SerializedName("deliverymode")
    @Expose
    private String deliveryMode;
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("earliestreadytime")
    @Expose
    private String earliestReadyTime;
    @SerializedName("id")
    @Expose
    private String basketId;
    @SerializedName("isupsellenabled")
    @Expose
    private Boolean isUpsellEnabled;
    @SerializedName("leadtimeestimateminutes")
    @Expose
    private Double leadTimeEstimateMinutes;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("products")
    @Expose
    private List<ProductPayload> products = null;
    @SerializedName("salestax")
    @Expose
    private Double salesTax;
    @SerializedName("subtotal")
    @Expose
    private Double subtotal;
    @SerializedName("timemode")
    @Expose
    private String timeMode;
    @SerializedName("timewanted")
    @Expose
    private String timeWanted;
    @SerializedName("tip")
    @Expose
    private Double tip;
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("vendorid")
    @Expose
    private Long vendorId;
    @SerializedName("vendoronline")
    @Expose
    private Boolean vendorOnline;
    @SerializedName("wasupsold")
    @Expose
    private Boolean wasUpsold;

    // Fields with no source in the Basket (contactnumber, customerhandoffcharge, deliveryaddress,
    // mode, timemode, wasupsold) are set to null and so are not sent.
    public BasketPayload(Basket basket) {
      allowsTip = basket.allowsTip;
      contactNumber = null;
      couponDiscount = basket.couponDiscount;
      customerHandoffCharge = null;
      deliveryAddress = null;
      // Sends the enum's val string; a null mode leaves the key out.
      deliveryMode = basket.deliveryMode != null ? basket.deliveryMode.val : null;
      discount = basket.discount;
      earliestReadyTime = basket.earliestReadyTime;
      basketId = basket.basketId;
      // Sent as false for every basket.
      isUpsellEnabled = false;
      // Taken from the basket's leadEstimateTimeInMins.
      leadTimeEstimateMinutes = basket.leadEstimateTimeInMins;
      mode = null;
      // A null product list becomes an empty list; choices and custom fields below are handled the
      // same way.
      List<ProductPayload> products = new ArrayList<>();
      if (null != basket.products) {
        for (BasketProduct p : basket.products) {
          products.add(new ProductPayload(p));
        }
      }
      this.products = products;
      salesTax = basket.salesTax;
      subtotal = basket.subtotal;
      timeMode = null;
      timeWanted = basket.timeWanted;
      tip = basket.tip;
      total = basket.total;
      vendorId = basket.vendorId;
      vendorOnline = basket.vendorOnline;
      wasUpsold = null;
    }
  }

  @SuppressWarnings({"unused"})
  private static class ProductPayload {
    @SerializedName("basecost")
    @Expose
    private Double baseCost;
    @SerializedName("choices")
    @Expose
    private List<ChoicePayload> choices = null;
    @SerializedName("customdata")
    @Expose
    private String customData;
    @SerializedName("id")
    @Expose
    private Long basketProductId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Map to product.productId
     */
    @SerializedName("productId")
    @Expose
    private Long productId;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("recipient")
    @Expose
    private String recipientName;
    @SerializedName("specialinstructions")
    @Expose
    private String specialInstructions;
    @SerializedName("totalcost")
    @Expose
    private Double totalCost;

    public ProductPayload(BasketProduct product) {
      baseCost = product.baseCost;

      List<ChoicePayload> choices = new ArrayList<>();
      if (null != product.choices) {
        for (BasketChoice c : product.choices) {
          choices.add(new ChoicePayload(c));
        }
      }
      this.choices = choices;

      // customdata is always sent as an empty string, not copied from the product.
      customData = "";
      basketProductId = product.basketProductId;
      name = product.getName();
      productId = product.productId;
      quantity = product.quantity;
      recipientName = product.recipientName;
      specialInstructions = product.specialInstructions;
      totalCost = product.totalCost;
    }
  }

  @SuppressWarnings({"unused"})
  private static class ChoicePayload {
    @SerializedName("cost")
    @Expose
    private Double cost;
    @SerializedName("customfields")
    @Expose
    private List<CustomFieldPayload> customFields;
    /**
     * Map to [BasketChoice.basketChoiceId].
     */
    @SerializedName("id")
    @Expose
    private Long choiceId;
    @SerializedName("indent")
    @Expose
    private Integer indent;
    @SerializedName("metric")
    @Expose
    private Integer metric;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("optionid")
    @Expose
    private Long optionId;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    // The choice's id comes from basketChoiceId, and custom fields nest one level further with
    // only fieldId and value.
    public ChoicePayload(BasketChoice choice) {
      cost = choice.cost;

      List<CustomFieldPayload> customFields = new ArrayList<>();
      if (null != choice.customFields) {
        for (CustomChoiceField customField : choice.customFields) {
          customFields.add(new CustomFieldPayload(customField));
        }
      }
      this.customFields = customFields;

      choiceId = choice.basketChoiceId;
      indent = choice.indent;
      metric = choice.metric;
      name = choice.name;
      optionId = choice.optionId;
      quantity = choice.quantity;
    }
  }

  @SuppressWarnings({"unused"})
  private static class CustomFieldPayload {

    // fieldId is a primitive long, so its key is always emitted, unlike the boxed fields elsewhere
    // that drop out when null.
    @SerializedName("fieldId")
    @Expose
    private long fieldId;
    @SerializedName("value")
    @Expose
    private String value;

    public CustomFieldPayload(CustomChoiceField customChoiceField) {
      fieldId = customChoiceField.fieldId;
      value = customChoiceField.value;
    }
  }
}
