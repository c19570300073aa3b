package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

/**
 * An invitation to take over a gift card: when and how it was sent, its state, the amount and the
 * card itself.
 */
public class StoreValueCardInvite {
    public long invitationId;
    public String invitationType;
    public Date invitationDate;
    public String status;
    public double amount;
    public StoreValueCard giftCard;
}
