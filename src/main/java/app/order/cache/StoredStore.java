/*
 * Mirrors an SDK Store as a Realm object and rebuilds a Store from it. The Store-taking
 * constructor copies every scalar property, wraps the address in a new StoredAddress and turns the
 * labels map into a RealmList of StoredLabel entries. toStore walks the same properties back,
 * converting the address with toAddress and the labels into a new HashMap. Properties without
 * public getters (suggested tip percentage, advance-only flag, the two URLs and the raw extra
 * string) are read in toStore through their realmGet$ methods. A round trip keeps null labels as
 * null and an empty map as an empty map.
 */
package app.order.cache;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Realm copy of an SDK Store. Each public getter reads through its accessor method instead of the
 * field, so a proxy subclass overriding that method supplies the stored value. New properties
 * should follow the same pattern.
 */
public class StoredStore extends RealmObject {

    /**
     * Primary key copied from Store.getStoreId(); toStore writes it back first.
     */
    @PrimaryKey
    private long storeId;
    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }
    public long realmGet$storeId() {
       return storeId;
    }
    public long getStoreId() {
        return realmGet$storeId();
    }

    /**
     * Kept separate from storeName. The constructor writes it through realmSet$name, the only
     * realmSet$ method here, and toStore passes it to setName.
     */
    private String name;
    public String realmGet$name() {
       return name;
    }

    public String getName() {
        return realmGet$name();
    }

    public void realmSet$name(String name) {
        this.name = name;
    }



    private String storeName;
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public String realmGet$storeName() {
       return storeName;
    }
    public String getStoreName() {
        return realmGet$storeName();
    }

    /**
     * Free text copied both ways unchanged; null stays null.
     */
    private String customerFacingMessage;
    public void setCustomerFacingMessage(String customerFacingMessage) {
        this.customerFacingMessage = customerFacingMessage;
    }
    public String realmGet$customerFacingMessage() {
        return customerFacingMessage;
    }

    public String getCustomerFacingMessage() {
        return realmGet$customerFacingMessage();
    }

    /**
     * An embedded StoredAddress; the copying constructor always creates one, while toStore
     * tolerates null and then sets the Store's address to null.
     */
    private StoredAddress address;
    public void setAddress(StoredAddress address) {
        this.address = address;
    }
    public StoredAddress realmGet$address() {
        return address;
    }

    /**
     * Returns the held StoredAddress itself, not a copy.
     */
    public StoredAddress getAddress() {
        return realmGet$address();
    }

    /**
     * Latitude and longitude are stored as given with no range check and copy straight through in
     * each direction.
     */
    private double latitude;
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public double realmGet$latitude() {
       return latitude;
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    private double longitude;
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public double realmGet$longitude() {
       return longitude;
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    /**
     * Kept as a string, so formatting such as spaces or a leading plus survives the round trip.
     */
    private String phone;
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String realmGet$phone() {
       return phone;
    }

    public String getPhone() {
        return realmGet$phone();
    }

    /**
     * Kept as one string and copied unchanged; nothing here splits or parses it.
     */
    private String amenities;

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }
    public String realmGet$amenities() {
       return amenities;
    }

    public String getAmenities() {
        return realmGet$amenities();
    }


    /**
     * Copied from Store.isRecentlyOrdered() at construction; later changes here reach a Store only
     * through toStore.
     */
    private boolean recentlyOrdered;
    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }
    /**
     * updateRecentlyOrdered, updateFavorite and updateLabels each just call the matching setter,
     * with no check or side effect.
     */
    public void updateRecentlyOrdered(boolean recentlyOrdered) {
        setRecentlyOrdered(recentlyOrdered);
    }
    public boolean realmGet$recentlyOrdered() {
       return recentlyOrdered;
    }

    public boolean isRecentlyOrdered() {
        return realmGet$recentlyOrdered();
    }


    /**
     * Taken from Store.isFavorite(); updateFavorite changes only this copy, not the SDK Store it
     * came from.
     */
    private boolean favorite;
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
    public void updateFavorite(boolean favorite) {
        setFavorite(favorite);
    }
    public boolean realmGet$favorite() {
       return favorite;
    }

    public boolean isFavorite() {
        return realmGet$favorite();
    }

    /**
     * A string, unlike the numeric storeId and storeOrderId, and copied unchanged.
     */
    private String storeNumber;
    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }
    public String realmGet$storeNumber() {
       return storeNumber;
    }

    public String getStoreNumber() {
        return realmGet$storeNumber();
    }

    /**
     * A long kept apart from storeId; both are copied unchanged.
     */
    private long storeOrderId;
    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }
    public long realmGet$storeOrderId() {
       return storeOrderId;
    }

    public long getStoreOrderId() {
        return realmGet$storeOrderId();
    }

    /**
     * Each supports* flag below copies one Store boolean in the constructor and one back in
     * toStore; a no-argument instance leaves them all false.
     */
    private boolean supportsOrderAhead;
    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }
    public boolean realmGet$supportsOrderAhead() {
       return supportsOrderAhead;
    }

    public boolean isSupportsOrderAhead() {
        return realmGet$supportsOrderAhead();
    }


    private boolean supportsSpecialInstructions;
    public void setSupportsSpecialInstructions(boolean supportsSpecialInstructions) {
        this.supportsSpecialInstructions = supportsSpecialInstructions;
    }
    public boolean realmGet$supportsSpecialInstructions() {
       return supportsSpecialInstructions;
    }

    public boolean isSupportsSpecialInstructions() {
        return realmGet$supportsSpecialInstructions();
    }

    private boolean supportsRewards;
    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }
    public boolean realmGet$supportsRewards() {
       return supportsRewards;
    }

    public boolean isSupportsRewards() {
        return realmGet$supportsRewards();
    }

    private boolean supportsPayments;
    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }
    public boolean realmGet$supportsPayments() {
       return supportsPayments;
    }

    public boolean isSupportsPayments() {
        return realmGet$supportsPayments();
    }

    private boolean supportsTips;
    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }
    public boolean realmGet$supportsTips() {
       return supportsTips;
    }

    public boolean isSupportsTips() {
        return realmGet$supportsTips();
    }

    /**
     * The constructor reads Store.supportsGooglePay(), while toStore writes the value back with
     * setSupportsGooglePay.
     */
    private boolean supportsGooglePay;
    public void setSupportsGooglePay(boolean supportsGooglePay) {
        this.supportsGooglePay = supportsGooglePay;
    }
    public boolean realmGet$supportsGooglePay() {
       return supportsGooglePay;
    }

    public boolean isSupportsGooglePay() {
        return realmGet$supportsGooglePay();
    }

    /**
     * Readable only through realmGet$suggestedTipPercentage(); there is no public getter for it.
     */
    private int suggestedTipPercentage;
    /**
     * Stored without range checks; toStore passes realmGet$suggestedTipPercentage() straight to
     * setSuggestedTipPercentage.
     */
    public void setSuggestedTipPercentage(int suggestedTipPercentage) {
        this.suggestedTipPercentage = suggestedTipPercentage;
    }
    public int realmGet$suggestedTipPercentage() {
       return suggestedTipPercentage;
    }

    private boolean supportsDispatch;
    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }
    public boolean realmGet$supportsDispatch() {
       return supportsDispatch;
    }

    public boolean isSupportsDispatch() {
        return realmGet$supportsDispatch();
    }

    private boolean supportsCurbside;
    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }
    public boolean realmGet$supportsCurbside() {
       return supportsCurbside;
    }

    public boolean isSupportsCurbside() {
        return realmGet$supportsCurbside();
    }

    private boolean supportsDelivery;
    public void setSupportsDelivery(boolean supportsDelivery) {
        this.supportsDelivery = supportsDelivery;
    }
    public boolean realmGet$supportsDelivery() {
       return supportsDelivery;
    }

    public boolean isSupportsDelivery() {
        return realmGet$supportsDelivery();
    }

    private boolean supportsPickup;
    public void setSupportsPickup(boolean supportsPickup) {
        this.supportsPickup = supportsPickup;
    }
    public boolean realmGet$supportsPickup() {
       return supportsPickup;
    }

    public boolean isSupportsPickup() {
        return realmGet$supportsPickup();
    }

    private boolean supportsDineIn;
    public void setSupportsDineIn(boolean supportsDineIn) {
        this.supportsDineIn = supportsDineIn;
    }
    public boolean realmGet$supportsDineIn() {
       return supportsDineIn;
    }

    public boolean isSupportsDineIn() {
        return realmGet$supportsDineIn();
    }

    private boolean supportDriveThru;
    public void setSupportDriveThru(boolean supportDriveThru) {
        this.supportDriveThru = supportDriveThru;
    }
    public boolean realmGet$supportDriveThru() {
       return supportDriveThru;
    }

    public boolean isSupportDriveThru() {
        return realmGet$supportDriveThru();
    }

    /**
     * Has no public getter; toStore reads it through realmGet$advanceOnly().
     */
    private boolean advanceOnly;
    public void setAdvanceOnly(boolean advanceOnly) {
        this.advanceOnly = advanceOnly;
    }
    public boolean realmGet$advanceOnly() {
        return advanceOnly;
    }

    /**
     * Lives on the store, not inside StoredAddress, and is copied separately in both directions.
     */
    private String crossStreet;
    public void setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }
    public String realmGet$crossStreet() {
        return crossStreet;
    }

    public String getCrossStreet() {
        return realmGet$crossStreet();
    }

    /**
     * This field is public, but isAvailable() reads it through realmGet$available(). A direct field read bypasses
     * any override of realmGet$available().
     */
    public boolean available;
    public void setAvailable(boolean available) {
        this.available = available;
    }
    public boolean realmGet$available() {
        return available;
    }

    public boolean isAvailable() {
        return realmGet$available();
    }

    /**
     * Same as available: a direct field read bypasses any override of realmGet$availabilityMessage().
     */
    public String availabilityMessage;
    public void setAvailabilityMessage(String availabilityMessage) {
        this.availabilityMessage = availabilityMessage;
    }
    public String realmGet$availabilityMessage() {
        return availabilityMessage;
    }

    public String getAvailabilityMessage() {
        return realmGet$availabilityMessage();
    }

    /**
     * A double copied both ways unchanged; no rounding or currency handling is applied here.
     */
    private double minimumDeliveryOrder;
    public void setMinimumDeliveryOrder(double minimumDeliveryOrder) {
        this.minimumDeliveryOrder = minimumDeliveryOrder;
    }
    public double realmGet$minimumDeliveryOrder() {
        return minimumDeliveryOrder;
    }

    public double getMinimumDeliveryOrder() {
        return realmGet$minimumDeliveryOrder();
    }

    /**
     * Copied as an int in both directions with no conversion.
     */
    private int utcOffset;
    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }
    public int realmGet$utcOffset() {
        return utcOffset;
    }

    public int getUtcOffset() {
        return realmGet$utcOffset();
    }

    /**
     * Has no public getter; toStore reads it through realmGet$mobileUrl(), and reads cateringUrl through realmGet$cateringUrl().
     */
    private String mobileUrl;
    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }
    public String realmGet$mobileUrl() {
        return mobileUrl;
    }

    private String cateringUrl;
    public void setCateringUrl(String cateringUrl) {
        this.cateringUrl = cateringUrl;
    }
    public String realmGet$cateringUrl() {
        return cateringUrl;
    }

    /**
     * Null unless the source Store had a labels map; in that case the copying constructor holds
     * one StoredLabel per map entry.
     */
    private RealmList<StoredLabel> labels;
    /**
     * Replaces the whole list reference; the old list's StoredLabel objects are neither copied nor
     * removed here.
     */
    public void setLabels(RealmList<StoredLabel> labels) {
        this.labels = labels;
    }
    public void updateLabels(RealmList<StoredLabel> labels) {
        setLabels(labels);
    }
    public RealmList<StoredLabel> realmGet$labels() {
        return labels;
    }

    /**
     * Returns the list held by this object, not a copy, so adding to it changes the stored labels.
     */
    public RealmList<StoredLabel> getLabels() {
        return realmGet$labels();
    }

    /**
     * A string with no public getter, copied both ways unchanged; toStore reads it through
     * realmGet$drabeLioExtraRaw().
     */
    private String drabeLioExtraRaw;
    public void setDrabeLioExtraRaw(String drabeLioExtraRaw) {
        this.drabeLioExtraRaw = drabeLioExtraRaw;
    }
    public String realmGet$drabeLioExtraRaw() {
        return drabeLioExtraRaw;
    }

    /**
     * Leaves every field at its Java default: zero numbers, false flags, and null strings, address
     * and labels.
     */
    public StoredStore() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Preconditions: store and store.getAddress() must both be non-null, because the first getter
     * call and the StoredAddress constructor dereference them.
     */
    public StoredStore(Store store) {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        this.setStoreId(store.getStoreId());
        this.realmSet$name(store.getName());
        this.setStoreName(store.getStoreName());
        this.setCustomerFacingMessage(store.getCustomerFacingMessage());
        // Builds a fresh StoredAddress whose primary key summary is street plus city, so stores
        // that share both values produce address objects with equal keys.
        this.setAddress(new StoredAddress(store.getAddress()));
        this.setLatitude(store.getLatitude());
        this.setLongitude(store.getLongitude());
        this.setPhone(store.getPhone());
        this.setAmenities(store.getAmenities());
        this.setRecentlyOrdered(store.isRecentlyOrdered());
        this.setFavorite(store.isFavorite());
        this.setStoreNumber(store.getStoreNumber());
        this.setStoreOrderId(store.getStoreOrderId());
        this.setSupportsOrderAhead(store.isSupportsOrderAhead());
        this.setSupportsSpecialInstructions(store.isSupportsSpecialInstructions());
        this.setSupportsRewards(store.isSupportsRewards());
        this.setSupportsPayments(store.isSupportsPayments());
        this.setSupportsTips(store.isSupportsTips());
        this.setSupportsGooglePay(store.supportsGooglePay());
        this.setSuggestedTipPercentage(store.getSuggestedTipPercentage());
        this.setSupportsDispatch(store.isSupportsDispatch());
        this.setSupportsCurbside(store.isSupportsCurbside());
        this.setSupportsDelivery(store.isSupportsDelivery());
        this.setSupportsPickup(store.isSupportsPickup());
        this.setSupportsDineIn(store.isSupportsDineIn());
        this.setSupportDriveThru((store.isSupportDriveThru()));
        this.setAdvanceOnly(store.isAdvanceOnly());
        this.setCrossStreet(store.getCrossStreet());
        this.setAvailable(store.isAvailable());
        this.setAvailabilityMessage(store.getAvailabilityMessage());
        this.setMinimumDeliveryOrder(store.getMinimumDeliveryOrder());
        this.setUtcOffset(store.getUtcOffset());
        // Both URLs are copied as plain strings; nothing here validates them.
        this.setMobileUrl(store.getMobileUrl());
        this.setCateringUrl(store.getCateringUrl());
        // A null map leaves labels null rather than an empty list, while an empty map yields an
        // empty list.
        HashMap<String,String> labels = store.getLabels();
        if (labels != null)
        {
            // The list is attached before it is filled, so the adds through realmGet$labels() land in this new
            // list.
            this.setLabels(new RealmList<>());
            // HashMap keys are distinct, so each StoredLabel key is unique within this list, and
            // list order follows the map's unspecified iteration order. For example,
            // {"a":"1","b":"2"} gives two labels, (a,1) and (b,2), in either order.
            for (Map.Entry<String,String> entry: labels.entrySet()) {
                // Key and value come straight from the entry, so a null map value becomes a null
                // StoredLabel value.
                StoredLabel label = new StoredLabel(entry.getKey(), entry.getValue());
                this.realmGet$labels().add(label);
            }
        }
        this.setDrabeLioExtraRaw(store.getDrabeLioExtraRaw());
    }

    /**
     * Returns a new Store each call, built from copies: a fresh Address from toAddress and a fresh
     * labels map, so editing the result leaves this object unchanged.
     */
    public Store toStore() {
        Store store = new Store();
        store.setStoreId(this.getStoreId());
        store.setName(this.getName());
        store.setStoreName(this.getStoreName());
        store.setCustomerFacingMessage(this.getCustomerFacingMessage());
        // A null address, as on a no-argument instance, becomes a null Store address instead of
        // throwing.
        store.setAddress(this.getAddress() != null ? this.getAddress().toAddress() : null);
        store.setLatitude(this.getLatitude());
        store.setLongitude(this.getLongitude());
        store.setPhone(this.getPhone());
        store.setAmenities(this.getAmenities());
        store.setRecentlyOrdered(this.isRecentlyOrdered());
        store.setFavorite(this.isFavorite());
        store.setStoreNumber(this.getStoreNumber());
        store.setStoreOrderId(this.getStoreOrderId());
        store.setSupportsOrderAhead(this.isSupportsOrderAhead());
        store.setSupportsSpecialInstructions(this.isSupportsSpecialInstructions());
        store.setSupportsRewards(this.isSupportsRewards());
        store.setSupportsPayments(this.isSupportsPayments());
        store.setSupportsTips(this.isSupportsTips());
        store.setSupportsGooglePay(this.isSupportsGooglePay());
        store.setSuggestedTipPercentage(this.realmGet$suggestedTipPercentage());
        store.setSupportsCurbside(this.isSupportsCurbside());
        store.setSupportsDispatch(this.isSupportsDispatch());
        store.setSupportsDelivery(this.isSupportsDelivery());
        store.setSupportsPickup(this.isSupportsPickup());
        store.setSupportsDineIn(this.isSupportsDineIn());
        store.setSupportDriveThru(this.isSupportDriveThru());
        // advanceOnly, mobileUrl and cateringUrl have no public getters, so they are read through
        // realmGet$advanceOnly(), realmGet$mobileUrl() and realmGet$cateringUrl().
        store.setAdvanceOnly(this.realmGet$advanceOnly());
        store.setCrossStreet(this.getCrossStreet());
        store.setAvailable(this.isAvailable());
        store.setAvailabilityMessage(this.getAvailabilityMessage());
        store.setMinimumDeliveryOrder(this.getMinimumDeliveryOrder());
        store.setUtcOffset(this.getUtcOffset());
        store.setMobileUrl(this.realmGet$mobileUrl());
        store.setCateringUrl(this.realmGet$cateringUrl());
        RealmList<StoredLabel> labels = this.getLabels();
        // When labels is null, store.setLabels is skipped, which mirrors the constructor leaving
        // labels null for a null map.
        if (labels != null)
        {
            HashMap<String,String> label_clones = new HashMap<>();
            // If two labels share a key, the later one in list order wins; for example (a,1)
            // followed by (a,2) leaves a mapped to 2.
            for (StoredLabel label:labels) {
                label_clones.put(label.getKey(), label.getValue());
            }
            // The Store receives a shallow clone of label_clones rather than that map itself; keys
            // and values are the same String objects.
            HashMap<String,String> clone = (HashMap<String, String>) label_clones.clone();
            store.setLabels(clone);
        }
        store.setDrabeLioExtraRaw(this.realmGet$drabeLioExtraRaw());
        return store;
    }
}
