/*
 * Parses one stored billing account from JSON and copies it field by field into the SDK
 * BillingAccount. The id and all string fields are required; the nested balance is optional.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.BillingAccount;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingAccountJson {
    private long accountId;
    private String accountType;
    private String cardType;
    private String cardSuffix;
    private String description;
    private String expiration;
    private BillingBalance balance;

    public BillingAccountJson(JSONObject json) throws JSONException {
        accountId = com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils.getLong(json, "accountid");
        accountType = json.getString("accounttype");
        cardType = json.getString("cardtype");
        cardSuffix = json.getString("cardsuffix");
        description = json.getString("description");
        expiration = json.getString("expiration");
        // A missing or null balance leaves this field null, and toBillingAccount then leaves the
        // model's balance at its default.
        if (!json.isNull("balance")) {
            balance = new BillingBalance(json.getJSONObject("balance"));
        }
    }

    public BillingAccount toBillingAccount() {
        BillingAccount billingAccount = new BillingAccount();
        billingAccount.accountId = accountId;
        billingAccount.accountType = accountType;
        billingAccount.cardType = cardType;
        billingAccount.cardSuffix = cardSuffix;
        billingAccount.description = description;
        billingAccount.expiration = expiration;
        if (balance != null) {
            // Only the numeric amount is copied; the balance's message and success flag are
            // dropped.
            billingAccount.balance = balance.balance;
        }
        return billingAccount;
    }
}
