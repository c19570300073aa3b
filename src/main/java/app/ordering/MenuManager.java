/*
 * Caches store menus and product modifier lists in memory, loading them from the StoreListService
 * repository on a miss or when another data source is requested. loadMenu stores each menu under
 * the store name, flattens its categories into one product list, indexes the products by id and
 * broadcasts MenuDownloaded. loadModifiers caches lists per product id and indexes every modifier
 * in them, including nested ones. getMenu is the cached entry point that getProducts and
 * findCategory use.
 */
package app.ordering;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.basket5.StoreListService;
import app.common.BroadcastHelper;
import app.common.DatabaseManager;
import db.DataEvent;
import db.DataSource;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import timber.log.Timber;

public class MenuManager {
    /**
     * Menu category lists keyed by store name, filled by loadMenu. An entry is replaced only by a
     * later non-cached load.
     */
    private HashMap storeMenuCache = new HashMap<String, List<ProductCategory>>();
    /**
     * Maps product id to product across every menu loaded so far. Later loads overwrite entries by
     * id but never remove any.
     */
    private HashMap productMap = new HashMap<String, Product>();
    private List allProducts = new ArrayList<Product>();
    /**
     * Modifier category lists keyed by product id, filled by loadModifiers.
     */
    private HashMap productCache = new HashMap<String, List<Product>>();
    private HashMap modifierMap = new HashMap<String, ProductModifier>();
    private StoreListService repository;
    private static MenuManager instance;

    private MenuManager(StoreListService repository) {
        this.repository = repository;
    }

    public static void init(StoreListService repository) {

        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new MenuManager(repository);
    }

    public static MenuManager getInstance() {
        return instance;
    }

    /**
     * Flattens the products of each category into one list, in category order. A menu with no
     * categories gives an empty list.
     */
    public List getProducts(Store store) {
        List<ProductCategory> productCategoryList = getMenu(store);
        return (List) Observable.from(productCategoryList)
                .flatMapIterable(new Func1() {
                    public Iterable productsOf(ProductCategory value) {
                        return value.products;
                    }

                    @Override
                    public Object call(Object value) {
                        return productsOf((ProductCategory) value);
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    public HashMap getProductMapView() {
        return productMap;
    }

    public List getModifiers(Product product) {
        return this.loadModifiers(product, DataSource.CachedData, false);
    }

    /**
     * Only CachedData consults the cache, and a cached empty list counts as a hit. Any other
     * source, or a missing entry, goes to the repository; the result replaces the cached entry and
     * its modifiers are indexed again.
     */
    public List loadModifiers(Product product, DataSource source, boolean force) {

        if (DataSource.CachedData.equals(source)) {
            List list = (List) productCache.get(product.getProductId());
            if (list != null) {
                return list;
            }
        }

        List storeList = repository.getStoresWithProduct(product, force);
        productCache.put(product.getProductId(), storeList);
        indexModifiers(storeList);
        return storeList;
    }

    public List getMenu(Store store) {
        return loadMenu(store, DataSource.CachedData, Boolean.FALSE);
    }

    /**
     * f2 goes straight to the repository's getNearbyStores, and the result is used as this store's
     * menu categories.
     */
    public List loadMenu(Store store, DataSource source, Boolean f2) {

        if (DataSource.CachedData.equals(source)) {
            List list = (List) storeMenuCache.get(store.getName());
            if (list != null) {
                return list;
            }
        }

        List<ProductCategory> menu = repository.getNearbyStores(store, f2);
        storeMenuCache.put(store.getName(), menu);

        // Uses the same flattening as getProducts, applied here to the fresh menu so that
        // productMap and allProducts match it.
        List prod = (List) Observable.from(menu)
                .flatMapIterable(new Func1() {
                    public Iterable productsOf(ProductCategory value) {
                        return value.products;
                    }

                    @Override
                    public Object call(Object value) {
                        return productsOf((ProductCategory) value);
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<>());

        Observable.from(prod).forEach(new Action1() {
            public void cacheProduct(Product value) {
                productMap.put(value.getProductId(), value);
            }

            @Override
            public void call(Object value) {
                this.cacheProduct((Product) value);
            }
        });

        // allProducts keeps only the most recently loaded menu's products, while productMap keeps
        // the products of all loaded menus.
        allProducts = prod;
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.MenuDownloaded);
        return menu;

    }

    /**
     * Returns the first category whose products contain p by equals, or null. It uses the cached
     * menu and loads it when absent.
     */
    public ProductCategory findCategory(Store store, Product p) {
        List<ProductCategory> storeList = getMenu(store);
        for (ProductCategory category : storeList) {
            if (category.products.contains(p)) return category;
        }

        return null;
    }

    /**
     * Walks modifier categories depth first. Each modifier is stored by modifierId, and its own
     * modifierCategories are indexed recursively, so nested modifiers at any depth reach
     * modifierMap. When a modifierId repeats, the last one visited wins; null lists are skipped.
     */
    private void indexModifiers(List categories) {

        if (categories != null) {
            Iterator catIter = categories.iterator();
            while (catIter.hasNext()) {
                ProductModifierCategory category = (ProductModifierCategory) catIter.next();
                if (category.modifiers != null) {
                    Iterator modIter = category.modifiers.iterator();
                    while (modIter.hasNext()) {
                        ProductModifier modifier = (ProductModifier) modIter.next();
                        modifierMap.put(modifier.modifierId, modifier);
                        indexModifiers(modifier.modifierCategories);
                    }
                }
            }
        }
    }

    /**
     * Resets the repository; the menu, product and modifier maps held here keep their contents.
     */
    public void clearCache() {
        repository.reset();
    }
}
