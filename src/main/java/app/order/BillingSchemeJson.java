/*
 * Parses a billing scheme, with its capability flags, stored accounts and settings, from JSON. It
 * converts the scheme into the SDK BillingScheme by handing each account and setting to its own
 * converter. After construction both arrays are non-null, though they may be empty.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.BillingAccount;
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme;
import com.seltatix.DrabeLioCoreSDK.Models.BillingSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingSchemeJson {

    public long id;
    public String name;
    public String type;
    public boolean supportsFullAddressCollection;
    public boolean supportsSaveOnFile;
    public boolean supportsTokens;
    public boolean supportsOloPay;
    public BillingAccountJson[] accounts;
    public BillingSettingJson[] billingSettings;

    public BillingSchemeJson(JSONObject json) throws JSONException {
        id = com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils.getLong(json, "id");
        name = json.getString("name");
        type = json.getString("type");
        // optBoolean yields false when the key is absent or not a boolean, so payloads without
        // these flags parse as unsupported.
        supportsFullAddressCollection = json.optBoolean("supportsfulladdresscollection");
        supportsSaveOnFile = json.optBoolean("supportssaveonfile");
        supportsTokens = json.optBoolean("supportstokens");
        supportsOloPay = json.optBoolean("supportsolopay");

        // optJSONArray returns null for an absent key, JSON null or a non-array value; each of
        // those cases ends as an empty array rather than null.
        JSONArray accountsArray = json.optJSONArray("accounts");
        if (accountsArray != null) {
            accounts = new BillingAccountJson[accountsArray.length()];
            for (int i = 0; i < accountsArray.length(); i++) {
                accounts[i] = new BillingAccountJson(accountsArray.getJSONObject(i));
            }
        } else {
            accounts = new BillingAccountJson[0];
        }

        JSONArray settingsArray = json.optJSONArray("billingsettings");
        if (settingsArray != null) {
            billingSettings = new BillingSettingJson[settingsArray.length()];
            for (int i = 0; i < settingsArray.length(); i++) {
                billingSettings[i] = new BillingSettingJson(settingsArray.getJSONObject(i));
            }
        } else {
            billingSettings = new BillingSettingJson[0];
        }
    }

    public BillingScheme toBillingScheme() {
        BillingScheme billingScheme = new BillingScheme();
        billingScheme.billingSchemeId = id;
        billingScheme.name = name;
        billingScheme.type = type;
        // The address-collection flag is stored in the model's supportsfulladdressverification
        // field.
        billingScheme.supportsfulladdressverification = supportsFullAddressCollection;
        billingScheme.supportsSaveOnFile = supportsSaveOnFile;
        billingScheme.supportsTokens = supportsTokens;
        billingScheme.supportsOloPay = supportsOloPay;

        // With no accounts, the model's accounts field is left unassigned instead of being given
        // an empty array, while settings below are always copied. Example: 0 accounts and 2
        // settings give unset accounts and a two-element billingSetting.
        if (accounts != null && accounts.length > 0) {
            billingScheme.accounts = new BillingAccount[accounts.length];
            for (int i = 0; i < accounts.length; i++) {
                billingScheme.accounts[i] = accounts[i].toBillingAccount();
            }
        }

        if (billingSettings != null) {
            billingScheme.billingSetting = new BillingSetting[billingSettings.length];
            for (int i = 0; i < billingSettings.length; i++) {
                billingScheme.billingSetting[i] = billingSettings[i].toBillingSetting();
            }
        }

        return billingScheme;
    }
}
