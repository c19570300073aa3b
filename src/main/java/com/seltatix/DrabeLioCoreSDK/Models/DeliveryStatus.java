package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * Delivery state of a dispatched order, as the ordering API reports it.
 */
public class DeliveryStatus {
    public String status;
}
