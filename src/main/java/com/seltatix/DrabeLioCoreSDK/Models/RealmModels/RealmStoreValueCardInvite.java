/*
 * Holds a stored-value card invitation (id, amount, status, date, type and a pending gift card) as
 * a Realm object. It converts to and from the plain StoreValueCardInvite model and is parcelable
 * through the @Parcel wrapper. The public getters and setters go through realmGet$/realmSet$
 * accessors, which here read and write the fields directly; a Realm proxy subclass can replace
 * those accessors. Both constructors inject the Realm object context first when the instance is a
 * proxy, so later setter calls already have it.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
@SuppressWarnings("unused")
public class RealmStoreValueCardInvite extends RealmObject {

  private long invitationId;
  private double amount;
  private String status;
  private Date invitationDate;
  private RealmStorePendingValueCard giftCard;
  private String invitationType;

  public RealmStoreValueCardInvite() {
    // A plain instance made with new is not a proxy and skips this step.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Copies every scalar field as is and converts the gift card with storeValueCard(), so a null
   * gift card throws NullPointerException here.
   */
  public StoreValueCardInvite toStoreValueCardInvite() {
    com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite storeValueCardInvite = new com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite();
    storeValueCardInvite.invitationId = getInvitationId();
    storeValueCardInvite.invitationType = getInvitationType();
    storeValueCardInvite.invitationDate = getInvitationDate();
    storeValueCardInvite.status = getStatus();
    storeValueCardInvite.amount = getAmount();
    storeValueCardInvite.giftCard = getGiftCard().storeValueCard();
    return storeValueCardInvite;
  }

  public RealmStoreValueCardInvite(com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite storeValueCardInvite) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    setInvitationId(storeValueCardInvite.invitationId);
    setInvitationType(storeValueCardInvite.invitationType);
    setInvitationDate(storeValueCardInvite.invitationDate);
    setStatus(storeValueCardInvite.status);
    setAmount(storeValueCardInvite.amount);
    // Always builds a new RealmStorePendingValueCard from the model's gift card instead of reusing
    // an existing Realm object.
    setGiftCard(new RealmStorePendingValueCard(storeValueCardInvite.giftCard));
  }

  /**
   * Getters and setters call the realmGet$/realmSet$ accessors instead of touching fields, so a
   * proxy's overrides take effect.
   */
  public double getAmount() {
    return realmGet$amount();
  }

  public RealmStorePendingValueCard getGiftCard() {
    return realmGet$giftCard();
  }

  public Date getInvitationDate() {
    return realmGet$invitationDate();
  }

  public long getInvitationId() {
    return realmGet$invitationId();
  }

  public String getInvitationType() {
    return realmGet$invitationType();
  }

  public String getStatus() {
    return realmGet$status();
  }

  public void setAmount(double amount) {
    realmSet$amount(amount);
  }

  public void setGiftCard(RealmStorePendingValueCard giftCard) {
    realmSet$giftCard(giftCard);
  }

  public void setInvitationDate(Date invitationDate) {
    realmSet$invitationDate(invitationDate);
  }

  public void setInvitationId(long invitationId) {
    realmSet$invitationId(invitationId);
  }

  public void setInvitationType(String invitationType) {
    realmSet$invitationType(invitationType);
  }

  public void setStatus(String status) {
    realmSet$status(status);
  }

  public double realmGet$amount() {
    return amount;
  }


  public RealmStorePendingValueCard realmGet$giftCard() {
    return giftCard;
  }

  public Date realmGet$invitationDate() {
    return invitationDate;
  }

  public long realmGet$invitationId() {
    return invitationId;
  }

  public String realmGet$invitationType() {
    return invitationType;
  }

  public String realmGet$status() {
    return status;
  }


  public void realmSet$amount(double amount) {
    this.amount = amount;
  }


  public void realmSet$giftCard(RealmStorePendingValueCard giftCard) {
    this.giftCard = giftCard;
  }

  public void realmSet$invitationDate(Date invitationDate) {
    this.invitationDate = invitationDate;
  }

  public void realmSet$invitationId(long invitationId) {
    this.invitationId = invitationId;
  }

  public void realmSet$invitationType(String invitationType) {
    this.invitationType = invitationType;
  }

  public void realmSet$status(String status) {
    this.status = status;
  }
}
