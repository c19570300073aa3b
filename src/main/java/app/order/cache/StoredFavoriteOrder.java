/*
 * Persists a favorite order and its product lines in Realm and turns it back into an SDK
 * FavoriteOrder. The copying constructor copies the scalar fields and takes storeId from the
 * order's store when one is present. It then maps each OrderProduct to a CachedOrderProduct built
 * with that storeId and collects them into a RealmList. toFavoriteOrder reverses the mapping with
 * CachedOrderProduct::toOrderProduct. Both directions build their product list by blocking on an
 * rx Observable.
 */
package app.order.cache;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class StoredFavoriteOrder extends RealmObject {

    /**
     * toFavoriteOrder does not copy storeId into its result.
     */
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

    private long vendorId;
    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }
    public long realmGet$vendorId() {
       return vendorId;
    }
    public long getVendorId() {
        return realmGet$vendorId();
    }

    private String vendorName;
    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
    public String realmGet$vendorName() {
       return vendorName;
    }
    public String getVendorName() {
        return realmGet$vendorName();
    }

    /**
     * Primary key taken straight from FavoriteOrder.favoriteOrderId.
     */
    @PrimaryKey
    private long favoriteOrderId;
    public void setFavoriteOrderId(long favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }
    public long realmGet$favoriteOrderId() {
       return favoriteOrderId;
    }
    public long getFavoriteOrderId() {
        return realmGet$favoriteOrderId();
    }

    private String name;
    public String realmGet$name() {
       return name;
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * name is the only property here written through a realmSet$ method; the others use plain
     * setters.
     */
    public void realmSet$name(String name) {
        this.name = name;
    }

    private boolean disabled;
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
    public boolean realmGet$disabled() {
        return disabled;
    }
    public boolean isDisabled() {
        return realmGet$disabled();
    }

    private boolean online;
    public void setOnline(boolean online) {
        this.online = online;
    }
    public boolean realmGet$online() {
        return online;
    }
    public boolean isOnline() {
        return realmGet$online();
    }

    /**
     * Holds the converted product lines; null on a no-argument instance until setProducts is
     * called.
     */
    private RealmList<CachedOrderProduct> products;
    public void setProducts(RealmList<CachedOrderProduct> products) {
        this.products = products;
    }
    public RealmList<CachedOrderProduct> realmGet$products() {
        return products;
    }
    public RealmList<CachedOrderProduct> getProducts() {
        return realmGet$products();
    }

    public StoredFavoriteOrder() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Each product is built with the current storeId read from realmGet$storeId(), so this must only be called
     * after storeId is set.
     */
    private CachedOrderProduct createProduct(OrderProduct orderProduct) {
        return new CachedOrderProduct(orderProduct, this.realmGet$storeId());
    }

    /**
     * A null favoriteOrder throws NullPointerException at the first field read.
     */
    public StoredFavoriteOrder(FavoriteOrder favoriteOrder) {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        this.setFavoriteOrderId(favoriteOrder.favoriteOrderId);
        this.realmSet$name(favoriteOrder.name);
        this.setVendorId(favoriteOrder.vendorId);
        this.setVendorName(favoriteOrder.vendorName);
        this.setDisabled(favoriteOrder.disabled);
        this.setOnline(favoriteOrder.online);
        Store store = favoriteOrder.store;
        // Without a store, storeId keeps its default of 0, and createProduct below then passes
        // that 0 to every product.
        if (store != null) {
            this.setStoreId(favoriteOrder.store.getStoreId());
        }

        List<OrderProduct> source = favoriteOrder.orderProducts;
        // A fresh list is attached first, so realmGet$products() returns it to receive addAll.
        this.setProducts(new RealmList<>());
        // toList emits one list, empty for an empty source, and toBlocking().singleOrDefault waits
        // for it on the calling thread before addAll appends it. Each element passes through
        // createProduct, so storeId must already be set.
        this.realmGet$products().addAll(rx.Observable.from(source)
                .map(this::createProduct)
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<>()));
    }

    /**
     * Builds a new detached FavoriteOrder; its store field is not assigned, because only storeId
     * is kept here.
     */
    public FavoriteOrder toFavoriteOrder() {
        FavoriteOrder favoriteOrder = new FavoriteOrder();
        favoriteOrder.favoriteOrderId = this.getFavoriteOrderId();
        favoriteOrder.name = this.getName();
        favoriteOrder.vendorId = this.getVendorId();
        favoriteOrder.vendorName = this.getVendorName();
        favoriteOrder.disabled = this.isDisabled();
        favoriteOrder.online = this.isOnline();
        RealmList<CachedOrderProduct> source = this.getProducts();
        // Same blocking conversion in reverse; an empty product list yields an empty orderProducts
        // list.
        favoriteOrder.orderProducts = rx.Observable.from(source)
                .map(CachedOrderProduct::toOrderProduct)
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<>());
        return favoriteOrder;
    }
}
