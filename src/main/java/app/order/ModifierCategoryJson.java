/*
 * Parses a product modifier category from JSON, covering its selection limits, flags, nested
 * options, metadata entries and availability window, and converts it into the SDK
 * ProductModifierCategory. Each option, metadata entry and availability object has its own parser
 * and converter, so a parse failure in any nested object aborts the whole category. The integer
 * limits are read leniently and default to 0, while description, parent choice id, explanation
 * text and supportschoicequantities are required.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifierCategoryJson {
    public long categoryId;
    public String description;
    public boolean isMandatory;
    public String parentChoiceId;
    public int minSelects;
    public int maxSelects;
    public int minAggregateQuantity;
    public int maxAggregateQuantity;
    public int minChoiceQuantity;
    public int maxChoiceQuantity;
    public boolean supportsChoiceQuantities;
    public int choiceQuantityIncrement;
    public String explanationText;
    public boolean hideChoiceCost;
    public List metaData;
    public ProductAvailabilityJson availability;
    public ModifierOption[] options;

    public ModifierCategoryJson(JSONObject json) throws JSONException {
        categoryId = com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils.getLong(json, "id");
        description = json.getString("description");

        // "mandatory" may arrive either as an integer flag or as a boolean.
        Object mandatoryObj = json.get("mandatory");
        // Example: 1 or 5 gives true and 0 gives false. A value of any other type, such as a
        // string or a Long, leaves isMandatory false, and json.get throws when the key is missing.
        if (mandatoryObj instanceof Integer) {
            isMandatory = (Integer) mandatoryObj != 0;
        } else if (mandatoryObj instanceof Boolean) {
            isMandatory = (Boolean) mandatoryObj;
        }

        parentChoiceId = json.getString("parentchoiceid");
        // A limit that is missing, null or not numeric becomes 0, so a maxSelects of 0 may mean
        // either an explicit zero or an absent value.
        minSelects = readInt(json, "minselects");
        maxSelects = readInt(json, "maxselects");
        minAggregateQuantity = readInt(json, "minaggregatequantity");
        maxAggregateQuantity = readInt(json, "maxaggregatequantity");
        minChoiceQuantity = readInt(json, "minchoicequantity");
        maxChoiceQuantity = readInt(json, "maxchoicequantity");
        supportsChoiceQuantities = json.getBoolean("supportschoicequantities");
        choiceQuantityIncrement = readInt(json, "choicequantityincrement");
        explanationText = json.getString("explanationtext");

        // An absent or null value leaves hideChoiceCost false; a present non-boolean value still
        // throws.
        if (!json.isNull("hidechoicecost")) {
            hideChoiceCost = json.getBoolean("hidechoicecost");
        }

        // Null or absent options leave the array null, and the converter checks for that.
        if (!json.isNull("options")) {
            JSONArray optionsArray = json.getJSONArray("options");
            options = new ModifierOption[optionsArray.length()];
            for (int i = 0; i < optionsArray.length(); i++) {
                options[i] = new ModifierOption(optionsArray.getJSONObject(i));
            }
        }

        // metaData is always non-null after construction and is empty when metadata is absent or
        // null; it holds MetaDataEntry objects despite its raw type.
        metaData = new ArrayList();
        if (!json.isNull("metadata")) {
            JSONArray metaDataArray = json.getJSONArray("metadata");
            for (int i = 0; i < metaDataArray.length(); i++) {
                JSONObject metaItem = metaDataArray.getJSONObject(i);
                metaData.add(new MetaDataEntry(metaItem));
            }
        }

        if (!json.isNull("availability")) {
            availability = new ProductAvailabilityJson(json.getJSONObject("availability"));
        }
    }

    // Returns 0 when the value is missing or not an integer.
    private int readInt(JSONObject json, String key) {
        try {
            return json.getInt(key);
        } catch (Exception th) {
            return 0;
        }
    }

    public ProductModifierCategory toProductModifierCategory() {
        ProductModifierCategory category = new ProductModifierCategory();

        category.modifierCategoryId = categoryId;
        category.name = description;
        category.isMandatory = isMandatory;
        ModifierOption[] modifiers = options;

        // modifiers starts as an empty list, so the category never exposes null, even when options
        // is null.
        category.modifiers = new ArrayList<ProductModifier>();
        if (modifiers != null) {
            // Observable.from over an array emits synchronously on the calling thread, so the
            // blocking call completes at once; the mapped modifiers keep the order of options.
            category.modifiers = rx.Observable.from(modifiers).map(new rx.functions.Func1<ModifierOption, ProductModifier>() {
                @Override
                public ProductModifier call(ModifierOption modifierOption) {
                    return modifierOption.toProductModifier();
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<ProductModifier>());
        }

        category.minSelects = minSelects;
        category.maxSelects = maxSelects;
        category.minAggregateQuantity = minAggregateQuantity;
        category.maxAggregateQuantity = maxAggregateQuantity;
        category.minChoiceQuantity = minChoiceQuantity;
        category.maxChoiceQuantity = maxChoiceQuantity;
        category.supportsChoiceQuantities = supportsChoiceQuantities;
        category.choiceQuantityIncrement = choiceQuantityIncrement;
        category.explanationText = explanationText;
        category.hideChoiceCost = hideChoiceCost;

        // With empty metadata, metaDataList is left unassigned rather than set to an empty list.
        // The raw cast is needed because metaData is declared as a raw List.
        if (metaData != null && !metaData.isEmpty()) {
            category.metaDataList = (List) rx.Observable.from(metaData)
                    .map(new rx.functions.Func1<MetaDataEntry, ProductMetaData>() {
                        @Override
                        public ProductMetaData call(MetaDataEntry entry) {
                            return entry.toProductMetaData();
                        }
                    }).toList().toBlocking().single();
        }

        if (availability != null) {
            category.modifierAvailability = availability.toProductModifierAvailability();
        }

        return category;
    }
}
