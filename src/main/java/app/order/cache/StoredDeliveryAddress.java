/*
 * Keeps delivery details in Realm in a form that is itself a DeliveryDetails. The copying
 * constructor pulls id, building, street address, city, zip code, phone number and special
 * instructions from any DeliveryDetails through its getters. The overridden getters then serve
 * those values back to interface callers.
 */
package app.order.cache;

import app.location2.DeliveryDetails;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm copy of delivery details that also implements DeliveryDetails itself, so it can be handed
 * to code taking that interface without converting back. Each getX() reads through its accessor method
 * rather than the field, so a proxy override supplies the stored value.
 */
public class StoredDeliveryAddress extends RealmObject implements DeliveryDetails {

    private long id;

    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    /**
     * Leaves id at zero and every string null until the setters run.
     */
    public StoredDeliveryAddress() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Setters assign the fields directly with no validation, so a null is kept as given.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long realmGet$id() {
       return id;
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String realmGet$building() {
       return building;
    }

    /**
     * Because these getters implement DeliveryDetails, the copying constructor can also take
     * another StoredDeliveryAddress as its source.
     */
    @Override
    public String getBuilding() {
        return realmGet$building();
    }


    public void setCity(String city) {
        this.city = city;
    }

    public String realmGet$city() {
        return city;
    }

    @Override
    public String getCity() {
        return realmGet$city();
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String realmGet$zipCode() {
        return zipCode;
    }

    @Override
    public String getZipCode() {
        return realmGet$zipCode();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    @Override
    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String realmGet$streetAddress() {
        return streetAddress;
    }

    @Override
    public String getStreetAddress() {
        return realmGet$streetAddress();
    }

    /**
     * Copies all seven properties, id included; a null argument throws NullPointerException at
     * getId() before anything is copied.
     */
    public StoredDeliveryAddress(DeliveryDetails deliveryDetails) {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        this.setId(deliveryDetails.getId());
        this.setBuilding(deliveryDetails.getBuilding());
        this.setStreetAddress(deliveryDetails.getStreetAddress());
        this.setCity(deliveryDetails.getCity());
        this.setZipCode(deliveryDetails.getZipCode());
        this.setPhoneNumber(deliveryDetails.getPhoneNumber());
        this.setSpecialInstructions(deliveryDetails.getSpecialInstructions());
    }
}
