/*
 * Parses a store record from JSON into flat fields and copies them onto the SDK Store with
 * toStore. Most scalar keys are required, and a missing one aborts construction with the
 * JSONException rethrown unchecked. A few keys are read only when present and otherwise keep their
 * Java default. Custom fields become CustomFieldDef objects, labels a key-value map and attributes
 * a list of strings. The nested object is read for two settings and also kept whole as raw JSON
 * text.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreInfo {
    public long id;
    public String name;
    public String storeName;
    public String phone;
    public String slug;
    public String streetAddress;
    public String crossStreet;
    public String city;
    public String state;
    public String zip;
    public double latitude;
    public double longitude;
    public String url;
    public String mobileUrl;
    public double distance;
    public String storeNumber;
    public boolean advanceOnly;
    public int advanceOrderDays;
    public int utcOffset;
    public boolean supportsCoupons;
    public String supportedCardTypes;
    public boolean supportsTips;
    public boolean supportsGooglePay;
    public String cateringUrl;
    public int suggestedTipPercentage;
    public boolean supportsDispatch;
    public boolean supportsCurbside;
    public boolean supportsDriveThru;
    public boolean supportsDineIn;
    public boolean supportsOrderAhead;
    public boolean supportsSpecialInstructions;
    public boolean hasOloPass;
    public boolean available;
    public String availabilityMessage;
    public double minimumDeliveryOrder;
    public CustomFieldDef[] customFields;
    public HashMap labels;
    public List attributes;
    private String customerFacingMessage;
    public boolean canDeliver;
    public boolean canPickup;
    public String drabeLioExtraRaw;

    /**
     * Construction either completes or throws; if any required key fails, no StoreInfo is
     * returned.
     */
    public StoreInfo(JSONObject storeJson) {
        try {
            id = JsonUtils.getLong(storeJson, "id");
            name = storeJson.getString("name");
            // optString gives "" instead of failing when "storename" is absent.
            storeName = storeJson.optString("storename");
            phone = storeJson.getString("telephone");
            slug = storeJson.getString("slug");
            streetAddress = storeJson.getString("streetaddress");
            crossStreet = storeJson.getString("crossstreet");
            city = storeJson.getString("city");
            state = storeJson.getString("state");
            zip = storeJson.getString("zip");
            latitude = storeJson.getDouble("latitude");
            longitude = storeJson.getDouble("longitude");
            url = storeJson.getString("url");
            mobileUrl = storeJson.getString("mobileurl");
            distance = storeJson.getDouble("distance");
            // The store number is read from the "extref" key.
            storeNumber = storeJson.getString("extref");
            advanceOnly = storeJson.getBoolean("advanceonly");
            advanceOrderDays = storeJson.getInt("advanceorderdays");
            utcOffset = storeJson.getInt("utcoffset");
            supportsCoupons = storeJson.getBoolean("supportscoupons");
            supportedCardTypes = storeJson.getString("supportedcardtypes");
            // The tips flag comes from "supportstip", in the singular.
            supportsTips = storeJson.getBoolean("supportstip");

            // Google Pay and the catering URL come only from the nested "drabelio" object. Without
            // that object they stay false and null. With it, a missing or null key gives false and
            // "".
            if (storeJson.has("drabelio")) {
                JSONObject drabelioData = storeJson.getJSONObject("drabelio");
                if (drabelioData.has("is_active_google_pay") && !drabelioData.isNull("is_active_google_pay")) {
                    supportsGooglePay = drabelioData.getBoolean("is_active_google_pay");
                } else {
                    supportsGooglePay = false;
                }
                if (drabelioData.has("catering_url") && !drabelioData.isNull("catering_url")) {
                    cateringUrl = drabelioData.getString("catering_url");
                } else {
                    cateringUrl = "";
                }
            }


            // optInt falls back to 0 when the key is missing or its value cannot be read as a
            // number.
            suggestedTipPercentage = storeJson.optInt("suggestedtippercentage");
            supportsDispatch = storeJson.getBoolean("supportsdispatch");
            supportsCurbside = storeJson.getBoolean("supportscurbside");
            // Drive-thru and dine-in stay false when their keys are absent. has() is true for an
            // explicit null, though, and getBoolean then throws.
            if (storeJson.has("supportsdrivethru")) {
                supportsDriveThru = storeJson.getBoolean("supportsdrivethru");
            }
            if (storeJson.has("supportsdinein")) {
                supportsDineIn = storeJson.getBoolean("supportsdinein");
            }
            // supportsOrderAhead is read from "supportsonlineordering".
            supportsOrderAhead = storeJson.getBoolean("supportsonlineordering");
            supportsSpecialInstructions = storeJson.getBoolean("supportsspecialinstructions");
            hasOloPass = storeJson.getBoolean("hasolopass");
            available = storeJson.getBoolean("isavailable");
            availabilityMessage = storeJson.getString("availabilitymessage");
            minimumDeliveryOrder = storeJson.getDouble("minimumdeliveryorder");
            // customFields stays null when its key is missing or null. A failure in any
            // CustomFieldDef entry aborts the whole store.
            if (!storeJson.isNull("customfields")) {
                JSONArray customFieldsArray = storeJson.getJSONArray("customfields");
                // The array is sized to the JSON length and filled by index, so the order is kept.
                customFields = new CustomFieldDef[customFieldsArray.length()];
                for (int i = 0; i < customFieldsArray.length(); i++) {
                    customFields[i] = new CustomFieldDef(customFieldsArray.getJSONObject(i));
                }
            }
            // Unlike attributes, labels stays null when absent.
            if (!storeJson.isNull("labels")) {
                JSONArray labelsArray = storeJson.getJSONArray("labels");
                labels = new HashMap();
                for (int i = 0; i < labelsArray.length(); i++) {
                    JSONObject label = labelsArray.getJSONObject(i);
                    // Every label entry needs both "key" and "value"; when a key repeats, the
                    // later value is kept.
                    labels.put(label.getString("key"), label.getString("value"));
                }
            }
            // attributes is always a list, empty when the key is missing or null.
            attributes = new ArrayList();
            if (!storeJson.isNull("attributes")) {
                JSONArray attributesArray = storeJson.getJSONArray("attributes");
                for (int i = 0; i < attributesArray.length(); i++) {
                    attributes.add(attributesArray.getString(i));
                }
            }
            // customerFacingMessage is private and leaves this class only through toStore.
            if (!storeJson.isNull("customerfacingmessage")) {
                customerFacingMessage = storeJson.getString("customerfacingmessage");
            }
            // canDeliver and canPickup default to false when absent; toStore maps them to the
            // delivery and pickup flags.
            if (storeJson.has("candeliver")) {
                canDeliver = storeJson.getBoolean("candeliver");
            }
            if (storeJson.has("canpickup")) {
                canPickup = storeJson.getBoolean("canpickup");
            }
            // Keeps the nested "drabelio" value as raw JSON text, or "" when the key is absent.
            drabeLioExtraRaw = storeJson.optString("drabelio");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a new Store on each call. The id is used as both the store id and the store order id.
     */
    public Store toStore() {
        Store store = new Store();
        store.setCrossStreet(crossStreet);
        store.setStoreId(id);
        store.setStoreOrderId(id);
        store.setName(name);
        store.setStoreName(storeName);
        store.setSlug(slug);
        store.setCustomerFacingMessage(customerFacingMessage);
        // The address takes street, city, state and zip from the fields and null in its two other
        // slots; the cross street is set on its own above.
        store.setAddress(new Address(streetAddress, null, city, state, zip, null));
        store.setLatitude(latitude);
        store.setLongitude(longitude);
        store.setPhone(phone);
        store.setStoreNumber(storeNumber);
        store.setSupportsTips(supportsTips);
        store.setSupportsGooglePay(supportsGooglePay);
        store.setSuggestedTipPercentage(suggestedTipPercentage);
        store.setSupportsDispatch(supportsDispatch);
        store.setSupportsCurbside(supportsCurbside);
        store.setSupportDriveThru(supportsDriveThru);
        store.setSupportsDineIn(supportsDineIn);
        // Delivery and pickup support come from canDeliver and canPickup, not from
        // supportsDispatch, which is set separately.
        store.setSupportsDelivery(canDeliver);
        store.setSupportsPickup(canPickup);
        store.setSupportsOrderAhead(supportsOrderAhead);
        store.setSupportsSpecialInstructions(supportsSpecialInstructions);
        store.setAdvanceOnly(advanceOnly);
        store.setAdvanceOrderDays(advanceOrderDays);
        store.setAvailable(available);
        store.setAvailabilityMessage(availabilityMessage);
        store.setLabels(labels);
        store.setAttributes(attributes);
        // recentlyOrdered is always false for stores converted here.
        store.setRecentlyOrdered(false);
        store.setUtcOffset(utcOffset);
        store.setMinimumDeliveryOrder(minimumDeliveryOrder);
        // The nested object's raw JSON text is passed on as is, including keys this class does not
        // parse.
        store.setDrabeLioExtraRaw(drabeLioExtraRaw);
        store.setMobileUrl(mobileUrl);
        // cateringUrl is null when the nested object is absent and "" when that object lacks the
        // key; both values reach the Store unchanged.
        store.setCateringUrl(cateringUrl);
        return store;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
