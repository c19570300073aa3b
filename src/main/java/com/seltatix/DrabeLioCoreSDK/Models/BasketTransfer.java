package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * The basket moved to another store and the names of the items that could not move with it.
 */
public class BasketTransfer {
    public Basket basket;
    public String[] itemsNotTransferred;
}
