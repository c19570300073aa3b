package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * A saved payment account of a billing scheme.
 */
public class BillingAccount {
    public long accountId;
    public String accountType;
    public String cardType;
    public String cardSuffix;
    public String description;
    public String expiration;
    public double balance;
}
