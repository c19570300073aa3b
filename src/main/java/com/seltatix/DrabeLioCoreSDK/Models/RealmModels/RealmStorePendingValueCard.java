/*
 * Mirrors a StoreValueCard as a Realm object, converting both ways. One constructor copies from
 * the plain model, and storeValueCard copies back. Every public getter and setter delegates to a
 * realmGet$/realmSet$ method, so a RealmObjectProxy subclass that overrides those methods sees all
 * access. The class is also marked for Parceler, whose wrapper reaches the private fields directly
 * by name.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * Realm copy of the gift card of a pending invitation. Public accessors route through the
 * realmGet$/realmSet$ pair, like the other Realm models.
 */
@Parcel
@SuppressWarnings("unused")
public class RealmStorePendingValueCard extends RealmObject {

  /**
   * RealmStorePendingValueCard$$Parcelable reads and writes these fields by these exact names.
   */
  private String cardNumber;
  private String cardName;
  private double balance;
  private String cardPin;

  public RealmStorePendingValueCard() {
    // Only a Realm proxy subclass passes this check; for a plain instance the constructor leaves
    // the fields at their defaults.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * A null card gives an empty copy.
   */
  public RealmStorePendingValueCard(StoreValueCard storeValueCard) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // The setters are used, not the fields, so a proxy instance records the copied values through
    // its own accessors.
    if (storeValueCard != null) {
      setCardNumber(storeValueCard.getCardNumber());
      setCardName(storeValueCard.getCardName());
      setBalance(storeValueCard.getBalance());
      setCardPin(storeValueCard.getCardPin());
    }
  }

  /**
   * Copies into the plain model.
   */
  public StoreValueCard storeValueCard() {
    // Builds a new plain StoreValueCard on each call, filled through the getters so proxy-backed
    // values are read.
    StoreValueCard storeValueCard = new StoreValueCard();
    storeValueCard.setCardNumber(getCardNumber());
    storeValueCard.setCardName(getCardName());
    storeValueCard.setBalance(getBalance());
    storeValueCard.setCardPin(getCardPin());
    return storeValueCard;
  }

  /**
   * Goes through realmGet$ rather than the field, so an override in a proxy subclass supplies the
   * value.
   */
  public String getCardNumber() {
    return realmGet$cardNumber();
  }

  public void setCardNumber(String cardNumber) {
    realmSet$cardNumber(cardNumber);
  }

  public String getCardName() {
    return realmGet$cardName();
  }

  public void setCardName(String cardName) {
    realmSet$cardName(cardName);
  }

  public double getBalance() {
    return realmGet$balance();
  }

  public void setBalance(double balance) {
    realmSet$balance(balance);
  }

  public String getCardPin() {
    return realmGet$cardPin();
  }

  public void setCardPin(String cardPin) {
    realmSet$cardPin(cardPin);
  }

  /**
   * These are the methods a proxy can override; in this base class they just read and write the
   * field.
   */
  public String realmGet$cardNumber() {
    return cardNumber;
  }

  public void realmSet$cardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public String realmGet$cardName() {
    return cardName;
  }

  public void realmSet$cardName(String cardName) {
    this.cardName = cardName;
  }

  public double realmGet$balance() {
    return balance;
  }

  public void realmSet$balance(double balance) {
    this.balance = balance;
  }

  public String realmGet$cardPin() {
    return cardPin;
  }

  public void realmSet$cardPin(String cardPin) {
    this.cardPin = cardPin;
  }
}
