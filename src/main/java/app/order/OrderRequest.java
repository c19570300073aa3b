/*
 * Copies the handoff mode, the wanted-time settings and a street address out of a delivery
 * coverage request and writes them to JSON.
 */
package app.order;

import org.json.JSONException;
import org.json.JSONObject;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryCoverageRequest;

public class OrderRequest {
    public String handoffMode;
    public String timeWantedMode;
    public String timeWantedUtc;
    public String street;
    public String city;
    public String zipCode;

    public OrderRequest(DeliveryCoverageRequest coverageRequest) {
        handoffMode = coverageRequest.getHandoffMode();
        timeWantedMode = coverageRequest.getTimeWantedMode();
        timeWantedUtc = coverageRequest.getTimeWantedUTC();
        street = coverageRequest.getStreet();
        city = coverageRequest.getCity();
        zipCode = coverageRequest.getZipCode();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("handoffmode", handoffMode);
        json.put("timewantedmode", timeWantedMode);
        // The UTC time is written only when set. A null in any other field also leaves its key
        // out, because put with a null value removes the mapping.
        if (timeWantedUtc != null) {
            json.put("timewantedutc", timeWantedUtc);
        }
        json.put("city", city);
        json.put("zipcode", zipCode);
        json.put("street", street);
        return json;
    }
}
