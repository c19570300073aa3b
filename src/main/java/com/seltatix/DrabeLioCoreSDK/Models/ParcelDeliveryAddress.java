/*
 * Holds one delivery address as plain public fields and exposes them through the DeliveryDetails
 * getters. The copy constructor takes a snapshot of any DeliveryDetails in this Parceler-annotated
 * form. ParcelDeliveryAddress$$Parcelable can then carry it in a Parcel, filling the fields
 * directly after calling the no-argument constructor.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

import app.location2.DeliveryDetails;

@Parcel
public class ParcelDeliveryAddress implements DeliveryDetails {
    public long id;
    public String building;
    public String streetAddress;
    public String city;
    public String zipCode;
    public String phoneNumber;
    public String specialInstructions;

    /**
     * Needed by the parcel reader, which creates an empty instance and then assigns each public
     * field; until then the strings are null and id is 0.
     */
    public ParcelDeliveryAddress() {
    }

    public ParcelDeliveryAddress(long id, String building, String streetAddress, String city, String zipCode, String phoneNumber, String specialInstructions) {
        this.id = id;
        this.building = building;
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.specialInstructions = specialInstructions;
    }

    /**
     * Copies each value once through the getters, so later changes inside deliveryDetails do not
     * show up here.
     */
    public ParcelDeliveryAddress(DeliveryDetails deliveryDetails) {
        this.id = deliveryDetails.getId();
        this.building = deliveryDetails.getBuilding();
        this.streetAddress = deliveryDetails.getStreetAddress();
        this.city = deliveryDetails.getCity();
        this.zipCode = deliveryDetails.getZipCode();
        this.phoneNumber = deliveryDetails.getPhoneNumber();
        this.specialInstructions = deliveryDetails.getSpecialInstructions();

    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getBuilding() {
        return building;
    }

    @Override
    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getSpecialInstructions() {
        return specialInstructions;
    }

}
