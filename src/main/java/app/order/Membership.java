package app.order;

import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The loyalty scheme membership of a user account; id is required.
 */
public class Membership {
    public long membershipId;

    public Membership(JSONObject json) throws JSONException {
        membershipId = JsonUtils.getLong(json, "id");
    }
}
