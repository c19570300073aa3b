package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.BasketDonation;

import org.json.JSONObject;

class DonationInfo {
    public long id;
    public double amount;
    public String description;
    public String note;

    /**
     * Every key is optional and falls back to 0, 0.0 or "", so a missing key never fails
     * construction.
     */
    public DonationInfo(JSONObject json) {
        id = json.optLong("id", 0);
        amount = json.optDouble("amount", 0.0);
        description = json.optString("description", "");
        note = json.optString("note", "");
    }

    public BasketDonation toDonation() {
        return new BasketDonation(id, amount, description, note);
    }
}
