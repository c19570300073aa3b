/*
 * Holds a stored-value card's number, PIN, scheme name and balance, with a copy constructor that
 * duplicates all four.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * A gift (stored value) card: number, PIN, the billing scheme name it pays through, and balance.
 */
public class StoreValueCard {
    private String cardNumber;
    private String cardPin;
    private String cardName;
    private double balance;

    public StoreValueCard() {
    }

    /**
     * card must not be null. The copy shares the same String objects, which cannot change, so
     * later setters on either card do not affect the other.
     */
    public StoreValueCard(StoreValueCard card) {
        this.cardNumber = card.cardNumber;
        this.cardPin = card.cardPin;
        this.cardName = card.cardName;
        this.balance = card.balance;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
