/*
 * Parses one ordered product, its chosen options and its image file names from JSON, and converts
 * it into the SDK OrderProduct, handing each choice to OrderChoiceJson. Ids, total cost, the
 * disabled flag and passthrough data are optional, while name, quantity and special instructions
 * are required. Checked JSON errors leave the constructor unchecked through rethrow.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderProductJson {
    public long id;
    public long chainProductId;
    public String name;
    public int quantity;
    public double totalCost;
    public String specialInstructions;
    public OrderChoiceJson[] choices;
    public Map images;
    public boolean disabled;
    public String customPassthroughData;

    public OrderProductJson(JSONObject json) {
        try {
            // "id" wins when both keys are present. For {"productid": 42} alone the id becomes 42,
            // and with neither key it stays 0.
            if (json.has("id") || json.has("productid")) {
                id = json.has("id")
                        ? com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils.getLong(json, "id")
                        : com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils.getLong(json, "productid");
            }
            if (!json.isNull("chainproductid")) {
                chainProductId = json.getLong("chainproductid");
            }
            name = json.getString("name");
            quantity = json.getInt("quantity");

            // An absent totalcost leaves totalCost at 0.
            if (json.has("totalcost")) {
                totalCost = json.getDouble("totalcost");
            }

            specialInstructions = json.getString("specialinstructions");
            if (!json.isNull("choices")) {
                JSONArray choicesArray = json.getJSONArray("choices");
                choices = new OrderChoiceJson[choicesArray.length()];
                for (int i = 0; i < choicesArray.length(); i++) {
                    choices[i] = new OrderChoiceJson(choicesArray.getJSONObject(i));
                }
            }
            // images maps each group name to its file name, and a repeated group name keeps the
            // last entry. Null or absent images leave the map null.
            if (!json.isNull("images")) {
                images = new HashMap();
                JSONArray imagesArray = json.getJSONArray("images");
                for (int i = 0; i < imagesArray.length(); i++) {
                    JSONObject image = imagesArray.getJSONObject(i);
                    String groupName = image.getString("groupname");
                    String fileName = image.getString("filename");
                    images.put(groupName, fileName);
                }
            }
            if (json.has("disabled")) {
                disabled = json.getBoolean("disabled");
            }
            if (!json.isNull("custompassthroughdata")) {
                customPassthroughData = json.getString("custompassthroughdata");
            }
        } catch (Throwable th) {
            // The throw keyword lets the compiler treat the catch block as ending, while rethrow
            // itself throws th unchanged, because its cast to T is erased and not checked at run
            // time.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public OrderProduct toOrderProduct() {
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.id = id;
        orderProduct.chainProductId = chainProductId;
        orderProduct.setName(name);
        orderProduct.quantity = quantity;
        orderProduct.totalCost = totalCost;
        orderProduct.specialInstructions = specialInstructions;
        orderProduct.customPassthroughData = customPassthroughData;

        // Choices are converted in array order into a list; a null choices array leaves the
        // model's choices unassigned.
        OrderChoiceJson[] orderChoiceJsonList = choices;
        if (orderChoiceJsonList != null) {
            orderProduct.choices = rx.Observable.from(orderChoiceJsonList).map(new rx.functions.Func1<OrderChoiceJson, OrderChoice>() {
                @Override
                public OrderChoice call(OrderChoiceJson orderChoiceJson) {
                    return orderChoiceJson.toOrderChoice();
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<OrderChoice>());
        }
        Map imagesMap = images;
        if (imagesMap != null) {
            // Only the image in the "mobile-app" group is used; when there is none,
            // mobileImagePath becomes null.
            orderProduct.mobileImagePath = (String) imagesMap.get("mobile-app");
        }
        orderProduct.disabled = disabled;
        return orderProduct;
    }
}
