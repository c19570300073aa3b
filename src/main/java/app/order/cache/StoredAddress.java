/*
 * Holds a Realm-storable copy of an SDK Address and converts between the two. The Address-taking
 * constructor copies the six location fields through the setters. It then derives the primary key
 * summary from street and city, so the key exists only after those two are set. toAddress builds a
 * fresh Address from the public getters, and summary is not carried back into it.
 */
package app.order.cache;

import com.seltatix.DrabeLioCoreSDK.Models.Address;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm copy of an SDK Address. The public getters read through the accessor methods rather than the
 * fields, so a proxy subclass that overrides those methods supplies the stored values.
 */
public class StoredAddress extends RealmObject {

    /**
     * Primary key, filled only by the copying constructor or setSummary; the no-argument
     * constructor leaves it null.
     */
    @PrimaryKey
    private String summary;
    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    public StoredAddress() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public String realmGet$street() {
        return street;
    }

    public String realmGet$street2() {
        return street2;
    }

    public String realmGet$city() {
        return city;
    }

    public String realmGet$state() {
        return state;
    }

    public String realmGet$zip() {
        return zip;
    }

    public String realmGet$country() {
        return country;
    }

    public String realmGet$summary() {
        return summary;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return realmGet$street();
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getStreet2() {
        return realmGet$street2();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return realmGet$state();
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getZip() {
        return realmGet$zip();
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Address toAddress() {
        Address address = new Address();
        address.setStreet(getStreet());
        address.setStreet2(getStreet2());
        address.setCity(getCity());
        address.setState(getState());
        address.setZip(getZip());
        address.setCountry(getCountry());
        return address;
    }

    /**
     * A null address throws NullPointerException at the first getter call, before any field is
     * set.
     */
    public StoredAddress(Address address) {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        this.setStreet(address.getStreet());
        this.setStreet2(address.getStreet2());
        this.setCity(address.getCity());
        this.setState(address.getState());
        this.setZip(address.getZip());
        this.setCountry(address.getCountry());
        // Plain string concatenation with no separator: street "1 Main St" and city "Springfield"
        // give "1 Main StSpringfield", and a null part becomes the text "null". It reads the
        // accessors, so street and city must already be set above.
        this.setSummary(realmGet$street() + realmGet$city());
    }
}
