/*
 * Parses a product from JSON into plain fields and converts it to the SDK Product with toProduct.
 * Almost every key is optional: a missing or null key leaves its field at the Java default of
 * null, 0 or 0.0. The images, menu labels, metadata and unavailable-modes collections are always
 * created, possibly empty. Quantity limits are kept as strings and become integers only in
 * toProduct, where an absent or non-numeric value becomes -1.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductAvailability;
import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

public class ProductInfo {
    public long productId;
    public String name;
    public long chainProductId;
    public String description;
    public String shortDescription;
    public String slug;
    public double cost;
    public String baseCalories;
    public String maxCalories;
    public String calorieSeparator;
    public String displayId;
    public int startHour;
    public int endHour;
    public String imageFileName;
    public Map images;
    public Map menuItemLabels;
    public List<MetaDataEntry> metadata;
    public ProductAvailabilityJson availability;

    public List unavailableHandoffModes;
    public String minimumQuantity;
    public String maximumQuantity;
    public String minimumBasketQuantity;
    public String maximumBasketQuantity;
    public String quantityIncrement;

    public ProductInfo(JSONObject json) {
        try {
            // The isNull guard treats a missing key and an explicit JSON null alike, so neither of
            // them throws.
            if (!json.isNull("id")) productId = JsonUtils.getLong(json, "id");
            if (!json.isNull("name")) name = json.getString("name");
            if (!json.isNull("chainproductid"))
                chainProductId = JsonUtils.getLong(json, "chainproductid");
            if (!json.isNull("description")) description = json.getString("description");
            if (!json.isNull("shortdescription"))
                shortDescription = json.getString("shortdescription");
            if (!json.isNull("slug")) slug = json.getString("slug");
            // cost stays 0.0 when absent and is passed on as 0.0.
            if (!json.isNull("cost")) cost = json.getDouble("cost");
            if (!json.isNull("basecalories")) baseCalories = json.getString("basecalories");
            if (!json.isNull("maxcalories")) maxCalories = json.getString("maxcalories");
            if (!json.isNull("caloriesseparator"))
                calorieSeparator = json.getString("caloriesseparator");
            if (!json.isNull("displayid")) displayId = json.getString("displayid");
            // startHour and endHour default to 0 when absent.
            if (!json.isNull("starthour")) startHour = json.getInt("starthour");
            if (!json.isNull("endhour")) endHour = json.getInt("endhour");
            if (!json.isNull("imagefilename")) imageFileName = json.getString("imagefilename");
            // Maps group name to file name; when a group name repeats, the last file name is kept.
            images = new HashMap();
            if (!json.isNull("images")) {
                JSONArray imagesArray = json.getJSONArray("images");
                for (int i = 0; i < imagesArray.length(); i++) {
                    JSONObject imageJson = imagesArray.getJSONObject(i);
                    String key = imageJson.getString("groupname");
                    String value = imageJson.getString("filename");
                    images.put(key, value);
                }
            }
            // Maps each label code to its own map from group name to image URL; a label with code
            // "X" and one image in group "g" becomes {X: {g: url}}.
            menuItemLabels = new HashMap();
            if (!json.isNull("menuitemlabels")) {
                JSONArray menuItemsJson = json.getJSONArray("menuitemlabels");
                for (int i = 0; i < menuItemsJson.length(); i++) {
                    JSONObject menuItemJson = menuItemsJson.getJSONObject(i);
                    Map<String, String> labelImages = new HashMap<>();
                    // A label whose images array is missing or null is skipped entirely, so its
                    // code is never read and it does not appear in the map.
                    if (!menuItemJson.isNull("images")) {
                        JSONArray labelImagesJson = menuItemJson.getJSONArray("images");
                        for (int j = 0; j < labelImagesJson.length(); j++) {
                            JSONObject labelImageJson = labelImagesJson.getJSONObject(j);
                            String key = labelImageJson.getString("groupname");
                            String value = labelImageJson.getString("url");
                            labelImages.put(key, value);
                        }
                        // The code is read after the images, so a label that has images but no
                        // code throws and aborts the whole product.
                        String key = menuItemJson.getString("code");
                        menuItemLabels.put(key, labelImages);
                    }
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
            if (!json.isNull("availability")) {
                availability = new ProductAvailabilityJson(json.getJSONObject("availability"));
            }
            // Modes are copied as strings in array order; the list is empty when the key is
            // absent.
            unavailableHandoffModes = new ArrayList();
            if (!json.isNull("unavailablehandoffmodes")) {
                JSONArray modesArray = json.getJSONArray("unavailablehandoffmodes");
                for (int i = 0; i < modesArray.length(); i++) {
                    String mode = modesArray.getString(i);
                    unavailableHandoffModes.add(mode);
                }
            }
            // Quantity bounds are stored as text here and parsed only in toProduct.
            if (!json.isNull("minimumquantity")) minimumQuantity = json.getString("minimumquantity");
            if (!json.isNull("maximumquantity")) maximumQuantity = json.getString("maximumquantity");
            if (!json.isNull("minimumbasketquantity"))
                minimumBasketQuantity = json.getString("minimumbasketquantity");
            if (!json.isNull("maximumbasketquantity"))
                maximumBasketQuantity = json.getString("maximumbasketquantity");
            if (!json.isNull("quantityincrement"))
                quantityIncrement = json.getString("quantityincrement");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns -1 both for null and for text that Integer.parseInt rejects: "3" gives 3, while ""
     * or "2.5" gives -1.
     */
    private static Integer parseIntOrDefault(final String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value);
        } catch (java.lang.NumberFormatException thr) {
            return -1;
        }
    }

    /**
     * Builds a new Product on each call. unavailableHandoffModes is assigned by reference, so this
     * object and the Product share one list.
     */
    public Product toProduct(final String baseUrl) {
        Product product = new Product();
        product.setFullName(name);
        product.setProductId(productId);
        product.setChainProductId(chainProductId);
        product.setDescription(description);
        product.setShortDescription(shortDescription);
        product.setSlug(slug);
        product.setCost(cost);
        product.setBaseCalories(baseCalories);
        product.setMaxCalories(maxCalories);
        product.startHour = startHour;
        product.endHour = endHour;
        // featured is always false for products converted here.
        product.featured = false;
        product.imagesHash = new HashMap();
        product.copyImagesHashWithBaseURL(baseUrl, images);
        product.menuLabelsHash = new HashMap();
        product.copyMenuLabels(menuItemLabels);
        // The URL is plain concatenation, so base "b/" and file "a.png" give "b/a.png"; no
        // separator is inserted between them.
        product.setImageUrl(imageFileName == null ? null : baseUrl + imageFileName);
        // Converts the metadata in order; the list is never null after the JSON constructor, so
        // single() receives one list, possibly empty.
        product.metaDataList = (List) Observable.from(metadata).map(metadataInfo -> ((MetaDataEntry) metadataInfo).toProductMetaData()).toList().toBlocking().single();
        product.unavailableHandoffModes = unavailableHandoffModes;

        // A product without availability JSON gets a freshly constructed ProductAvailability
        // rather than null.
        product.availability = ((availability == null) ? new ProductAvailability() : availability.toProductAvailability());
        // Each bound goes through parseIntOrDefault, so an absent or unparsable value reaches the
        // Product as -1.
        product.setMinimumQuantity(parseIntOrDefault(minimumQuantity));
        product.setMaximumQuantity(parseIntOrDefault(maximumQuantity));
        product.setMinimumBasketQuantity(parseIntOrDefault(minimumBasketQuantity));
        product.setMaximumBasketQuantity(parseIntOrDefault(maximumBasketQuantity));
        product.setQuantityIncrement(parseIntOrDefault(quantityIncrement));
        return product;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
