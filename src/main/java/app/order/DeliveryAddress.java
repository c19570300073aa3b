/*
 * Carries a delivery address as flat fields and implements DeliveryDetails, so it can be used
 * wherever that interface is read. It is built either from JSON or by copying another
 * DeliveryDetails. toJson writes the same keys the JSON constructor reads, so an address survives
 * a round trip.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import org.json.JSONObject;

import app.location2.DeliveryDetails;

public class DeliveryAddress implements DeliveryDetails {
    public long addressId;
    public String building;
    public String streetAddress;
    public String city;
    public String zipCode;
    public String phoneNumber;
    public String specialInstructions;

    public DeliveryAddress(JSONObject json) {
        addressId = JsonUtils.getLong(json, "id");
        // Each text field goes through optStringOrEmpty, so after JSON parsing none of them is
        // null.
        building = optStringOrEmpty(json, "building");
        streetAddress = optStringOrEmpty(json, "streetaddress");
        city = optStringOrEmpty(json, "city");
        zipCode = optStringOrEmpty(json, "zipcode");
        phoneNumber = optStringOrEmpty(json, "phonenumber");
        specialInstructions = optStringOrEmpty(json, "specialinstructions");
    }

    /**
     * Values are taken straight from the getters, so unlike the JSON path, null strings pass
     * through as they are.
     */
    public DeliveryAddress(DeliveryDetails deliveryDetails) {
        addressId = deliveryDetails.getId();
        building = deliveryDetails.getBuilding();
        streetAddress = deliveryDetails.getStreetAddress();
        city = deliveryDetails.getCity();
        zipCode = deliveryDetails.getZipCode();
        phoneNumber = deliveryDetails.getPhoneNumber();
        specialInstructions = deliveryDetails.getSpecialInstructions();
    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null, and either case gives
     * ""; any other value is read with getString.
     */
    private static String optStringOrEmpty(JSONObject json, String key) {
        try {
            return json.isNull(key) ? "" : json.getString(key);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public long getId() {
        return addressId;
    }

    @Override
    public String getBuilding() {
        return building;
    }

    @Override
    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getSpecialInstructions() {
        return specialInstructions;
    }

    /**
     * A null field, possible only after copying from DeliveryDetails, leaves its key out, because
     * put with a null value removes the mapping. The JSON constructor then reads that key back as
     * "".
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", addressId);
            json.put("building", building);
            json.put("streetaddress", streetAddress);
            json.put("city", city);
            json.put("zipcode", zipCode);
            json.put("phonenumber", phoneNumber);
            json.put("specialinstructions", specialInstructions);
            return json;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
