package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * A way a basket can be paid (credit card, gift card, pay in store...), with the saved accounts.
 */
public class BillingScheme {
    public long billingSchemeId;
    public String name;
    public String type;
    public boolean supportsfulladdressverification;
    public boolean supportsSaveOnFile;
    public boolean supportsTokens;
    public boolean supportsOloPay;
    public BillingAccount[] accounts;
    public BillingSetting[] billingSetting;
}
