/*
 * Parses a menu category from JSON, including its images, nested products and metadata entries,
 * and converts it to the SDK ProductCategory. The constructor builds ProductInfo and MetaDataEntry
 * objects for the children. toCategory converts each of them in turn, passing the same base URL to
 * every product. A parsing failure in the category or in any child escapes the constructor
 * unchecked.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class MenuCategory {
    public long id;
    public String name;
    public String description;
    public String slug;
    public Map images;
    public ProductInfo[] products;
    public List<MetaDataEntry> metadata;

    public MenuCategory(JSONObject json) {
        try {
            id = JsonUtils.getLong(json, "id");
            name = json.getString("name");
            description = json.getString("description");
            // slug stays null when the key is missing or explicitly null.
            if (!json.isNull("slug")) {
                slug = json.getString("slug");
            }
            // images is always a map, empty when the key is absent, so toCategory can pass it on
            // without a null check.
            images = new HashMap();
            if (!json.isNull("images")) {
                JSONArray imagesArray = json.getJSONArray("images");
                for (int index = 0; index < imagesArray.length(); index++) {
                    JSONObject image = imagesArray.getJSONObject(index);
                    String groupname = image.getString("groupname");
                    String filename = image.getString("filename");
                    // A repeated group name overwrites the earlier file name.
                    images.put(groupname, filename);
                }
            }
            // Unlike images and metadata, products stays null when its key is missing or null;
            // toCategory checks for this and then leaves category.products unset.
            if (!json.isNull("products")) {
                JSONArray productsArray = json.getJSONArray("products");
                products = new ProductInfo[productsArray.length()];
                for (int index = 0; index < productsArray.length(); index++) {
                    products[index] = new ProductInfo(productsArray.getJSONObject(index));
                }
            }
            metadata = new ArrayList<>();
            if (!json.isNull("metadata")) {
                JSONArray metadataArray = json.getJSONArray("metadata");
                for (int index = 0; index < metadataArray.length(); index++) {
                    JSONObject metaDataEntry = metadataArray.getJSONObject(index);
                    metadata.add(new MetaDataEntry(metaDataEntry));
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public ProductCategory toCategory(final String baseUrl) {
        ProductCategory category = new ProductCategory();
        category.setName(name);
        category.setProductCategoryId(id);
        category.description = description;
        category.slug = slug;
        category.setImageBaseUrl(baseUrl);
        category.imagesHash = new HashMap();
        category.copyImagesHashWithBaseURL(baseUrl, images);
        if (products != null) {
            // Converts each ProductInfo in array order through a blocking RxJava pipeline. toList
            // emits exactly one list, so an empty array still yields an empty list.
            category.products = (List) Observable.from(products).map(new Func1() {
                @Override
                public Product call(Object productInfo) {
                    return ((ProductInfo) productInfo).toProduct(baseUrl);
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<>());
        }

        // After the JSON constructor metadata is never null, so single() always receives exactly
        // one list, possibly empty.
        category.metaDataList = (List) Observable.from(metadata).map(new Func1() {
            @Override
            public ProductMetaData call(Object metaDataEntry) {
                return ((MetaDataEntry) metaDataEntry).toProductMetaData();
            }
        }).toList().toBlocking().single();
        return category;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
