package app.basket5;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.List;

/*
 * Provides store lists for a store or a product.
 */
public interface StoreListService extends Resettable {
    /**
     * includeLoyalty is a boxed Boolean here but a primitive below, so only this method can
     * receive null.
     */
    @SuppressWarnings("rawtypes")
    List getNearbyStores(Store centerStore, Boolean includeLoyalty);

    @SuppressWarnings("rawtypes")
    List getStoresWithProduct(Product product, boolean includeLoyalty);
}
