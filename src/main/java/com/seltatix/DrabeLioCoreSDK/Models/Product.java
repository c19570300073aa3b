/*
 * Models one menu product: identity, name and description, price, calorie strings, availability
 * hours, quantity limits, images, menu labels, metadata and modifier categories. Instances come
 * from the JSON constructor, the field-by-field constructor, copy, or the parcel reader that fills
 * a no-argument instance. Fields a source does not set keep their defaults, and the five quantity
 * limits stay at UNDEFINED. Read-side helpers build new lists on demand: image entries become
 * StringValue items, metadata keys become ProductModifierDefault objects and handoff-mode strings
 * become DeliveryMode2 values. Equality and hashing use productId alone.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.holder.CollectionUtils;

import app.location2.ProductItem;
import app.location2.StringValue;

import com.seltatix.DrabeLioCoreSDK.Utils.CalorieFormatter;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import logging.Logger;

import db.DeliveryMode2;

@Parcel
public class Product implements ProductItem {
    public int startHour, endHour;
    public String caloriesSeparator;
    public String customData;
    public boolean featured;
    public String featuredMessage;
    public ProductModifierCategory[] modifierCategories;
    /**
     * Menu label group key mapped to that group's labels; an inner map can be null after a parcel
     * round trip.
     */
    public Map<String, Map<String, String>> menuLabelsHash;
    public ProductAvailability availability;
    public Map<String, String> imagesHash;
    public List<String> unavailableHandoffModes;
    public List<ProductMetaData> metaDataList;
    /**
     * Sentinel for an unset quantity limit; the has* checks compare against it, so a real limit of
     * -1 reads as unset.
     */
    public static final int UNDEFINED = -1;
    private long productId;
    private long chainProductId;
    private String name;
    private String description;
    private String shortDescription;
    private double cost;
    private String imageUrl;
    private String baseCalories;
    private String maxCalories;
    private String slug;
    /**
     * All five limits start unset and change only through their setters, copy or the parcel
     * reader; neither the JSON constructor nor the six-argument constructor touches them.
     */
    private int maximumQuantity = UNDEFINED,
            minimumQuantity = UNDEFINED,
            maximumBasketQuantity = UNDEFINED,
            minimumBasketQuantity = UNDEFINED,
            quantityIncrement = UNDEFINED;


    /**
     * Keeps only the entry whose key is exactly "mobile-app" and whose value is non-null; map keys
     * are unique, so the result holds zero or one StringValue, and a null map gives an empty list.
     */
    private List<Object> getParsedImageTypes(Map<String, String> imagesHash) {
        List<Object> parsed = new ArrayList<>();
        if (imagesHash != null) {
            for (String key : imagesHash.keySet()) {
                String value = imagesHash.get(key);
                if (key.equals("mobile-app") && value != null) {
                    StringValue sv = new StringValue(value);
                    parsed.add(sv);
                }
            }
        }
        return parsed;
    }

    /**
     * Builds a new Product with the same values. Modifier categories and metadata entries are
     * copied one by one through their own copy methods, and the maps and handoff list go through
     * CollectionUtils. Availability is the same instance in both products.
     */
    public Product copy() {
        Product product = new Product();

        product.productId = this.productId;
        product.chainProductId = this.chainProductId;
        product.name = this.name;

        product.description = this.description;
        product.shortDescription = this.shortDescription;
        product.cost = this.cost;

        product.baseCalories = this.baseCalories;
        product.maxCalories = this.maxCalories;
        product.caloriesSeparator = this.caloriesSeparator;
        product.startHour = this.startHour;
        product.endHour = this.endHour;

        product.imageUrl = this.imageUrl;
        product.featured = this.featured;
        product.featuredMessage = this.featuredMessage;
        product.slug = this.slug;
        product.customData = this.customData;

        List<ProductModifierCategory> modifierCategories = CollectionUtils.copyArrayWith(this.modifierCategories, productModifierCategory -> productModifierCategory.copy());

        // copyArrayWith yields a list, so it is turned back into an array, with null kept as null.
        product.modifierCategories = modifierCategories == null ? null : modifierCategories.toArray(new ProductModifierCategory[0]);
        product.imagesHash = CollectionUtils.copyMap(this.imagesHash);
        product.menuLabelsHash = CollectionUtils.copyNullableMapWith(this.menuLabelsHash,
                key -> key,
                CollectionUtils::copyMap);
        product.metaDataList = CollectionUtils.copyNullableListWith(this.metaDataList, data -> data.copy());

        product.unavailableHandoffModes = CollectionUtils.copyList(this.unavailableHandoffModes);

        product.availability = this.availability;
        product.maximumQuantity = this.maximumQuantity;
        product.minimumQuantity = this.minimumQuantity;
        product.maximumBasketQuantity = this.maximumBasketQuantity;
        product.minimumBasketQuantity = this.minimumBasketQuantity;
        product.quantityIncrement = this.quantityIncrement;


        return product;
    }

    /**
     * Leaves every field at its default; copy and the parcel reader start from it and assign the
     * fields afterwards.
     */
    public Product() {
    }

    //baseURL is needed to generate the image URLs
    public void copyImagesHashWithBaseURL(String baseURL, Map<String, String> imagesHash) {
        // Concatenates baseURL and each value with no separator and puts the result into this
        // product's own imagesHash, overwriting any entry with the same key; for example "img/"
        // and "a.png" store "img/a.png". Both this.imagesHash and the argument must be non-null.
        for (String key : imagesHash.keySet()) {
            String value = imagesHash.get(key);
            this.imagesHash.put(key, baseURL + value);
        }
    }

    /**
     * Merges the given groups into this product's map, giving each group a fresh inner HashMap so
     * later edits to the source do not show here; a group key already present is replaced, and
     * this.menuLabelsHash must be non-null.
     */
    public void copyMenuLabels(Map<String, Map<String, String>> menuLabelsHash) {
        for (String key : menuLabelsHash.keySet()) {
            Map<String, String> copy = new HashMap<>();

            Map<String, String> menuLabels = menuLabelsHash.get(key);

            for (String labelKey : menuLabels.keySet()) {
                copy.put(labelKey, menuLabels.get(labelKey));

            }
            this.menuLabelsHash.put(key, copy);
        }
    }

    /**
     * id, chainproductid, name, cost, starthour and endhour are required, and a missing or
     * mistyped one throws JSONException; the optional strings are set only when present and not
     * JSON null, otherwise they stay null. Images, labels, metadata, modifiers and quantity limits
     * are not read here.
     */
    public Product(JSONObject json) throws JSONException {

        productId = json.getLong("id");
        chainProductId = json.getLong("chainproductid");

        name = json.getString("name");

        if (!json.isNull("description"))
            description = json.getString("description");

        if (!json.isNull("shortdescription"))
            shortDescription = json.getString("shortdescription");

        cost = json.getDouble("cost");

        if (!json.isNull("basecalories"))
            baseCalories = json.getString("basecalories");
        if (!json.isNull("maxcalories"))
            maxCalories = json.getString("maxcalories");
        if (!json.isNull("caloriesseparator"))
            caloriesSeparator = json.getString("caloriesseparator");

        startHour = json.getInt("starthour");
        endHour = json.getInt("endhour");

    }


    /**
     * Sets only the listed values; cost stays 0, chainProductId 0, calorie strings and collections
     * null, limits UNDEFINED.
     */
    public Product(long pId, String nameVal, String oDescrip, boolean isFeatured, String pFeaturedMessage, ProductModifierCategory[] tempModifierCategories) {
        productId = pId;
        name = nameVal;
        description = oDescrip;
        featured = isFeatured;
        featuredMessage = pFeaturedMessage;
        modifierCategories = tempModifierCategories;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The parcel reader restores name through this method.
     */
    public void setFullName(String name) {
        this.name = name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * Hands the three calorie strings to CalorieFormatter, which decides how they combine into one
     * display string.
     */
    public String getCalories() {
        return CalorieFormatter.format(baseCalories, maxCalories, caloriesSeparator);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getChainProductId() {
        return chainProductId;
    }

    public void setChainProductId(long chainProductId) {
        this.chainProductId = chainProductId;
    }

    public String getBaseCalories() {
        return baseCalories;
    }

    public void setBaseCalories(String baseCalories) {
        this.baseCalories = baseCalories;
    }

    public String getMaxCalories() {
        return maxCalories;
    }

    public void setMaxCalories(String maxCalories) {
        this.maxCalories = maxCalories;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Builds a new list on every call from the current imagesHash, so edits to the returned list
     * do not reach the product.
     */
    public List<Object> getImages() {
        return getParsedImageTypes(imagesHash);
    }

    /**
     * The list length equals the number of label groups; the objects carry no label data, and a
     * null map yields an empty list.
     */
    public List<Object> getMenuLabels() {
        List<Object> menuLabels = new ArrayList<>();
        if (menuLabelsHash == null) {
            return menuLabels;
        }
        // one placeholder entry per menu label key
        for (String key : menuLabelsHash.keySet()) {
            Object ml = new Object() {
            };
            menuLabels.add(ml);
        }
        return menuLabels;
    }


    public List<ProductModifierDefault> getProductDefaults() {
        List<ProductModifierDefault> results = new ArrayList<>();
        if (metaDataList != null) {
            for (ProductMetaData metaData : metaDataList) {
                String keyString = metaData.getKey();


                //the key and value of the metadata are compounded to create the ProductModifierDefault
                //so this has to be split out
                String[] parts = keyString.split("-");
                // A key such as "default-12-size" splits into type "default", modifier id "12" and
                // tag "size"; keys with any other number of dash-separated parts, or another type,
                // are skipped.
                if (parts.length == 3) {
                    String type = parts[0];

                    String modifierId = parts[1];
                    String tag = parts[2];

                    if (type.equals("default")) {
                        try {
                            String value = metaData.getValue();
                            // A value such as "2" becomes default 2; a non-numeric value is logged
                            // and only that entry is dropped, while the remaining metadata is
                            // still processed.
                            int defaultValue = Integer.parseInt(value);
                            String modifierIdString = modifierId;
                            String tagString = tag;
                            // Arguments go in the order tag, modifier id, value.
                            ProductModifierDefault productModifierDefault = new ProductModifierDefault(tagString, modifierIdString, defaultValue);
                            results.add(productModifierDefault);

                        } catch (NumberFormatException e) {
                            Logger.logError(e);
                        }
                    }
                }
            }
        }
        return results;
    }

    /**
     * Each has* method reports whether its limit holds anything other than UNDEFINED; the getters
     * return -1 when it does not.
     */
    public boolean hasMinimumQuantity() {
        return minimumQuantity != UNDEFINED;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public boolean hasMaximumQuantity() {
        return maximumQuantity != UNDEFINED;
    }

    public int getMaximumQuantity() {
        return maximumQuantity;
    }

    public void setMaximumQuantity(int maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public boolean hasMinimumBasketQuantity() {
        return minimumBasketQuantity != UNDEFINED;
    }

    public int getMinimumBasketQuantity() {
        return minimumBasketQuantity;
    }

    public void setMinimumBasketQuantity(int minimumBasketQuantity) {
        this.minimumBasketQuantity = minimumBasketQuantity;
    }

    public boolean hasMaximumBasketQuantity() {
        return maximumBasketQuantity != UNDEFINED;
    }

    public int getMaximumBasketQuantity() {
        return maximumBasketQuantity;
    }

    public void setMaximumBasketQuantity(int maximumBasketQuantity) {
        this.maximumBasketQuantity = maximumBasketQuantity;
    }

    public boolean hasQuantityIncrement() {
        return quantityIncrement != UNDEFINED;
    }

    public int getQuantityIncrement() {
        return quantityIncrement;
    }

    public void setQuantityIncrement(int quantityIncrement) {
        this.quantityIncrement = quantityIncrement;
    }

    /**
     * Derives the display name from name through CalorieFormatter; name itself is left unchanged,
     * and getProductGroupName does the same for the group part.
     */
    public String getProductName() {
        String productName =  name;
        return CalorieFormatter.extractProductName(productName);
    }

    public String getProductGroupName() {
        String productName = name;
        return CalorieFormatter.extractGroupName(productName);
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Converts each stored mode string with DeliveryMode2.fromString, in list order, into a new
     * list.
     */
    public List<DeliveryMode2> getUnavailableHandoffModes() {
        List<DeliveryMode2> unavailableModes = new ArrayList<>();
        for (String unavailableMode : this.unavailableHandoffModes) {
            unavailableModes.add(DeliveryMode2.fromString(unavailableMode));
        }
        return unavailableModes;
    }

    /**
     * A null list means the product shows for every mode; otherwise it is hidden when the mode's
     * val string appears in the list.
     */
    public boolean isHidden(DeliveryMode2 deliveryMode) {
        if (unavailableHandoffModes == null) {
            return false;
        } else {
            return unavailableHandoffModes.contains(deliveryMode.val);
        }
    }

    @Override
    public boolean equals(final Object obj) {
        // Any Product with the same productId counts as equal, whatever its name, price or other
        // fields.
        if (!(obj instanceof Product)) {
            return false;
        }
        return this.productId == ((Product) obj).productId;
    }

    @Override
    public int hashCode() {
        // Same fold as Long.hashCode, with the high 32 bits XORed into the low ones, so productId
        // 5 hashes to 5 and the hash stays consistent with equals.
        return (int) (productId ^ (productId >>> 32));
    }


}
