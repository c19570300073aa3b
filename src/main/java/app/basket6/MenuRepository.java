/*
 * Reads menu data for a store from the ordering service and turns it into app models: product
 * categories for a store's menu and modifier categories for a product.
 */
package app.basket6;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.olosdk.Services.MenuService;

import app.basket5.StoreListService;
import app.order.MenuCatalog;
import app.order.MenuCategory;
import app.order.ModifierCategoryJson;
import app.order.cache.CachedPriceBase;

import rx.functions.Func1;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class MenuRepository implements StoreListService {

    /**
     * Deletes every cached price row from Realm in one transaction.
     */
    @Override
    public void reset() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
            realm.where(CachedPriceBase.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Fetches the menu by the store's order id and passes refresh through. Each category is mapped
     * with the menu's shared image path, and the blocking collect returns them in service order.
     */
    @Override
    public List getNearbyStores(Store store, Boolean refresh) {
        MenuCatalog menu = MenuService.getMenu(store.getStoreOrderId(), refresh);
        String imagePath = menu.imagePath;

        return (List) rx.Observable.from(menu.categories).map(new Func1() {
            public ProductCategory toProductCategory(MenuCategory menuCategory) {
                return menuCategory.toCategory(imagePath);
            }

            @Override
            public Object call(Object value) {
                    return toProductCategory((MenuCategory)value);
                }
        }).toList().toBlocking().singleOrDefault(new ArrayList());
    }

    /**
     * Converts each modifier category the service returns for the product, in the same order;
     * storeCached is passed through to the service.
     */
    @Override
    public List getStoresWithProduct(Product product, boolean storeCached) {
        ModifierCategoryJson[] modifierCategories = MenuService.getProductModifiers(product.getProductId(), storeCached);
        List list = new ArrayList<>();
        for (ModifierCategoryJson modCategory: modifierCategories) {
            list.add(modCategory.toProductModifierCategory());
        }
        return list;
    }
}
