/*
 * Holds one store record as returned by the ordering API and exposes it to the location layer
 * through StoreLocation, where getId turns the numeric id into text. Schedules live in
 * storeScheduleMap under a mode name string. addStoreSchedule fills that map, and the three
 * getStoreSchedule overloads all end in the string lookup: DeliveryModeType goes to DeliveryMode2,
 * and DeliveryMode2 goes to its val. applySecondaryStore copies per-user data from a second copy
 * of the same store onto this one. milesToLocation converts the metres that Android's Location
 * reports into miles.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.location.Location;

import app.location2.StoreLocation;
import db.DeliveryMode2;
import delivery.DeliveryModeType;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

/**
 * A store (restaurant) of the ordering API: address, position, what it supports, labels, extra
 * data and its schedules filed by hand-off mode name (DeliveryMode2.val).
 */
@Parcel
public class Store implements StoreLocation {
    /**
     * Metres in one international mile. milesToLocation divides by this, so 3218.688 m becomes 2.0
     * miles.
     */
    private static final double METERS_PER_MILE = 1609.344;

    public long storeId;
    public String name;
    public String storeName;
    public String customerFacingMessage;
    public Address address;
    public double latitude;
    public double longitude;
    public String phone;
    public String amenities;
    public boolean recentlyOrdered;
    public boolean favorite;
    public String storeNumber;
    public long storeOrderId;
    public boolean supportsOrderAhead;
    public boolean supportsSpecialInstructions;
    public boolean supportsRewards;
    public boolean supportsPayments;
    public boolean supportsTips;
    public boolean supportsGooglePay;
    public boolean supportsCurbside;
    public boolean supportsDispatch;
    public boolean supportsDelivery;
    public boolean supportsPickup;
    public boolean supportsDineIn;
    public boolean supportDriveThru;
    public boolean advanceOnly;
    public int advanceOrderDays;
    public String crossStreet;
    public boolean available;
    public String availabilityMessage;
    public double minimumDeliveryOrder;
    public int utcOffset;
    public String mobileUrl;
    public String cateringUrl;
    public String slug;
    public int suggestedTipPercentage;
    /**
     * Overwritten by applySecondaryStore whenever a secondary store is merged in, even when that
     * value is 0.
     */
    public double distance;
    /**
     * May be null; getLabel checks for that so callers don't have to.
     */
    public HashMap<String, String> labels;
    public List<String> attributes;
    public String drabeLioExtraRaw;
    public List<Disclaimer> disclaimers;
    /**
     * Null until addStoreSchedule or the setter runs. Every lookup below treats a null map the
     * same as a missing key.
     */
    public HashMap<String, StoreSchedule> storeScheduleMap;

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCustomerFacingMessage() {
        return customerFacingMessage;
    }

    public void setCustomerFacingMessage(String customerFacingMessage) {
        this.customerFacingMessage = customerFacingMessage;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAmenities() {
        return amenities;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public boolean isRecentlyOrdered() {
        return recentlyOrdered;
    }

    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public long getStoreOrderId() {
        return storeOrderId;
    }

    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    public boolean isSupportsOrderAhead() {
        return supportsOrderAhead;
    }

    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    public boolean isSupportsSpecialInstructions() {
        return supportsSpecialInstructions;
    }

    public void setSupportsSpecialInstructions(boolean supportsSpecialInstructions) {
        this.supportsSpecialInstructions = supportsSpecialInstructions;
    }

    public boolean isSupportsRewards() {
        return supportsRewards;
    }

    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    public boolean isSupportsPayments() {
        return supportsPayments;
    }

    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }

    public boolean isSupportsTips() {
        return supportsTips;
    }

    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    /**
     * Reads the same field as isSupportsGooglePay, so both getters always agree.
     */
    public boolean supportsGooglePay() {
        return supportsGooglePay;
    }

    public boolean isSupportsGooglePay() {
        return supportsGooglePay;
    }

    public void setSupportsGooglePay(boolean supportsGooglePay) {
        this.supportsGooglePay = supportsGooglePay;
    }

    public boolean isSupportsCurbside() {
        return supportsCurbside;
    }

    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public boolean isSupportsDispatch() {
        return supportsDispatch;
    }

    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public boolean isSupportsDelivery() {
        return supportsDelivery;
    }

    public void setSupportsDelivery(boolean supportsDelivery) {
        this.supportsDelivery = supportsDelivery;
    }

    public boolean isSupportsPickup() {
        return supportsPickup;
    }

    public void setSupportsPickup(boolean supportsPickup) {
        this.supportsPickup = supportsPickup;
    }

    public boolean isSupportsDineIn() {
        return supportsDineIn;
    }

    public void setSupportsDineIn(boolean supportsDineIn) {
        this.supportsDineIn = supportsDineIn;
    }

    public boolean isSupportDriveThru() {
        return supportDriveThru;
    }

    public void setSupportDriveThru(boolean supportDriveThru) {
        this.supportDriveThru = supportDriveThru;
    }

    public boolean isAdvanceOnly() {
        return advanceOnly;
    }

    public void setAdvanceOnly(boolean advanceOnly) {
        this.advanceOnly = advanceOnly;
    }

    public int getAdvanceOrderDays() {
        return advanceOrderDays;
    }

    public void setAdvanceOrderDays(int advanceOrderDays) {
        this.advanceOrderDays = advanceOrderDays;
    }

    public String getCrossStreet() {
        return crossStreet;
    }

    public void setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getAvailabilityMessage() {
        return availabilityMessage;
    }

    public void setAvailabilityMessage(String availabilityMessage) {
        this.availabilityMessage = availabilityMessage;
    }

    public double getMinimumDeliveryOrder() {
        return minimumDeliveryOrder;
    }

    public void setMinimumDeliveryOrder(double minimumDeliveryOrder) {
        this.minimumDeliveryOrder = minimumDeliveryOrder;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getCateringUrl() {
        return cateringUrl;
    }

    public void setCateringUrl(String cateringUrl) {
        this.cateringUrl = cateringUrl;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getSuggestedTipPercentage() {
        return suggestedTipPercentage;
    }

    public void setSuggestedTipPercentage(int suggestedTipPercentage) {
        this.suggestedTipPercentage = suggestedTipPercentage;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public HashMap<String, String> getLabels() {
        return labels;
    }

    public void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public String getDrabeLioExtraRaw() {
        return drabeLioExtraRaw;
    }

    public void setDrabeLioExtraRaw(String drabeLioExtraRaw) {
        this.drabeLioExtraRaw = drabeLioExtraRaw;
    }

    public List<Disclaimer> getDisclaimers() {
        return disclaimers;
    }

    public void setDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public HashMap<String, StoreSchedule> getStoreScheduleMap() {
        return storeScheduleMap;
    }

    public void setStoreScheduleMap(HashMap<String, StoreSchedule> storeScheduleMap) {
        this.storeScheduleMap = storeScheduleMap;
    }
    /**
     * The store id as text.
     */
    @Override
    public String getId() {
        return String.valueOf(storeId);
    }

    /**
     * The label value for a key, or null when the store has no such label.
     */
    public String getLabel(String key) {
        // A key that is present but mapped to null also yields null, so a null result does not
        // tell those two cases apart.
        return labels != null ? labels.get(key) : null;
    }

    /**
     * The list is stored as given, neither copied nor checked element by element.
     */
    public void applyDisclaimers(List disclaimers) {
        this.disclaimers = disclaimers;
    }

    /**
     * Takes over what only the secondary repository knows about the same store: its favorite and
     * recently-ordered flags, amenities and distance.
     */
    public void applySecondaryStore(Store secondaryStore) {
        // With no secondary copy there is nothing to merge, and this store keeps its current
        // values.
        if (secondaryStore == null) {
            return;
        }
        // Both flags are copied unconditionally. A false on the secondary copy therefore clears a
        // true here.
        favorite = secondaryStore.favorite;
        recentlyOrdered = secondaryStore.recentlyOrdered;
        // Amenities are replaced only when the secondary copy has some, so a null there keeps this
        // store's own text.
        if (secondaryStore.amenities != null) {
            amenities = secondaryStore.amenities;
        }
        // Distance, unlike amenities, is always taken from the secondary copy.
        distance = secondaryStore.distance;
    }

    /**
     * Creates the map on first use. A second schedule under the same mode name replaces the first.
     */
    public void addStoreSchedule(String deliveryMode, StoreSchedule schedule) {
        if (storeScheduleMap == null) {
            storeScheduleMap = new HashMap<>();
        }
        storeScheduleMap.put(deliveryMode, schedule);
    }

    public StoreSchedule getStoreSchedule(String deliveryMode) {
        // Returns null both when no map exists yet and when nothing is filed under that name.
        return storeScheduleMap != null ? storeScheduleMap.get(deliveryMode) : null;
    }

    public StoreSchedule getStoreSchedule(DeliveryMode2 deliveryMode) {
        // A null mode short-circuits to null without touching the map; otherwise the lookup uses
        // the mode's val string as the key.
        return deliveryMode != null ? getStoreSchedule(deliveryMode.val) : null;
    }

    public StoreSchedule getStoreSchedule(DeliveryModeType deliveryModeType) {
        // Goes through the DeliveryMode2 overload. If DeliveryMode2.fromType gives null, the
        // result is null rather than an exception.
        return getStoreSchedule(DeliveryMode2.fromType(deliveryModeType));
    }

    public boolean isStoreScheduleAvailable() {
        // False for a null map as well as for an empty one, so true means at least one schedule is
        // filed.
        return storeScheduleMap != null && !storeScheduleMap.isEmpty();
    }

    /**
     * Straight-line distance from the store to the location, in miles.
     */
    public double milesToLocation(Location location) {
        // distanceBetween writes the distance in metres into results[0]. One slot is enough when
        // only the distance is wanted.
        float[] results = new float[1];
        // location must not be null, because its coordinates are read directly.
        Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), results);
        // The float metres widen to double before the division. For example, 8046.72 m / 1609.344
        // = 5.0 miles.
        return results[0] / METERS_PER_MILE;
    }
}
