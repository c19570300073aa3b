/*
 * Holds a postal address as six nullable strings with getters and setters. Address$$Parcelable
 * builds it with the no-arg constructor and sets the private fields by name, so their names are
 * part of the parcel format.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import app.location2.PostalAddress;

import org.parceler.Parcel;

/**
 * Postal address of a store.
 */
@Parcel
public class Address implements PostalAddress {
    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    /**
     * Needed by Address$$Parcelable.read, which fills the fields afterwards.
     */
    public Address() {
    }

    /**
     * Takes the parts in the same order as the parcel writes them.
     */
    public Address(String street, String street2, String city, String state, String zip, String country) {
        this.street = street;
        this.street2 = street2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Same value as getZip under a second name; setZip changes both.
     */
    public String getZipCode() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
