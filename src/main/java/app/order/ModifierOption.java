/*
 * Parses one modifier option from menu JSON, including nested modifier categories, custom field
 * limits, metadata, availability, image files and menu item labels, then converts it to the SDK
 * ProductModifier. The constructor declares JSONException, so a missing required key or a mistyped
 * value reaches the caller directly. After construction, metaData, images and menuItemLabels are
 * never null, while modifiers, fields and availability stay null when their keys are absent.
 * toProductModifier maps nested categories and metadata through their own converters and hands
 * images and labels to the result.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class ModifierOption {
    public long optionId;
    public long chainOptionId;
    public String name;
    public boolean isDefault;
    public double cost;
    public ModifierCategoryJson[] modifiers;
    public boolean hasChildren;
    public boolean hideChoiceCost;
    public CustomFieldLimits[] fields;
    /**
     * A raw list holding MetaDataEntry objects; toProductModifier casts each element back to that
     * type.
     */
    public List metaData;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;
    public ProductAvailabilityJson availability;
    /**
     * Maps an image groupname to a filename; a later entry with the same groupname replaces an
     * earlier one.
     */
    public Map images;
    /**
     * Maps a label code to an inner map from image groupname to url.
     */
    public Map menuItemLabels;

    public ModifierOption(JSONObject json) throws JSONException {
        // These six keys are required; every later key is optional and guarded by isNull, which is
        // true both for a missing key and for JSON null.
        this.optionId = JsonUtils.getLong(json, "id");
        this.chainOptionId = JsonUtils.getLong(json, "chainoptionid");
        this.name = json.getString("name");
        this.isDefault = json.getBoolean("isdefault");
        this.cost = json.getDouble("cost");
        this.hasChildren  = json.getBoolean("children");
        // Optional booleans stay false and optional strings stay null when their keys are absent.
        if (!json.isNull("hidechoicecost")) {
            this.hideChoiceCost = json.getBoolean("hidechoicecost");
        }

        if (!json.isNull("basecalories")) {
            this.baseCalories = json.getString("basecalories");
        }

        if (!json.isNull("maxcalories")) {
            this.maxCalories = json.getString("maxcalories");
        }

        if (!json.isNull("adjustsparentcalories")) {
            this.adjustsParentCalories = json.getBoolean("adjustsparentcalories");
        }

        if (!json.isNull("adjustsparentprice")) {
            this.adjustsParentPrice = json.getBoolean("adjustsparentprice");
        }


        if (!json.isNull("caloriesseparator")) {
            this.caloriesSeparator = json.getString("caloriesseparator");
        }

        if(!json.isNull("modifiers")) {
            JSONArray jso = json.getJSONArray("modifiers");
            this.modifiers = new ModifierCategoryJson[jso.length()];
            for(int i = 0; i < jso.length(); i++) {
                this.modifiers[i] = new ModifierCategoryJson(jso.getJSONObject(i));
            }
        }

        if(!json.isNull("fields")) {
            JSONArray jso = json.getJSONArray("fields");
            this.fields = new CustomFieldLimits[jso.length()];
            for(int i = 0; i < jso.length(); i++) {
                this.fields[i] = new CustomFieldLimits(jso.getJSONObject(i));
            }
        }

        // Created before the check so that toProductModifier can stream it even when there is no
        // metadata key.
        this.metaData = new ArrayList();
        if(!json.isNull("metadata")) {
            JSONArray jso = json.getJSONArray("metadata");
            for(int i = 0; i < jso.length(); i++) {
                JSONObject j = jso.getJSONObject(i);
                this.metaData.add(new MetaDataEntry(j));
            }
        }

        if(!json.isNull("availability")) {
           this.availability = new ProductAvailabilityJson(json.getJSONObject("availability"));
        }

        images = new HashMap<String, String>();
        if(json.has("images") && !json.isNull("images")) {
            JSONArray imagesJ = json.getJSONArray("images");

            for(int j= 0; j < imagesJ.length(); j++) {
                JSONObject imageJ = imagesJ.getJSONObject(j);
                String groupName = imageJ.getString("groupname");
                String filename  = imageJ.getString("filename");
                this.images.put(groupName,filename);
            }
        }
        menuItemLabels = new HashMap();

        // Example: one label with code X and images for groups A and B yields menuItemLabels {X ->
        // {A -> urlA, B -> urlB}}.
        if(!json.isNull("menuitemlabels")) {
            JSONArray menuItemLabelsJ =  json.getJSONArray("menuitemlabels");

            for(int k = 0; k < menuItemLabelsJ.length(); k++) {
                JSONObject menuLabelJ = menuItemLabelsJ.getJSONObject(k);
                Map labels = new HashMap();

                // A label without an images key gets no entry at all rather than an empty inner
                // map; labels with the same code overwrite one another.
                if(!menuLabelJ.isNull("images")) {
                    JSONArray labelImageJ = menuLabelJ.getJSONArray("images");

                    for(int l = 0; l < labelImageJ.length(); l++) {
                        JSONObject labelI = labelImageJ.getJSONObject(l);
                        labels.put(labelI.getString("groupname"), labelI.getString("url"));
                    }

                    menuItemLabels.put(menuLabelJ.getString("code"),labels);
                }
            }
        }
    }

    public ProductModifier toProductModifier() {
        ProductModifier modifier = new ProductModifier();

        modifier.modifierId = this.optionId;
        modifier.modifierChainId = this.chainOptionId;
        modifier.name = this.name;
        modifier.cost = this.cost;
        modifier.isDefault = this.isDefault;

        modifier.baseCalories = this.baseCalories;
        modifier.maxCalories = this.maxCalories;
        modifier.caloriesSeparator = this.caloriesSeparator;
        modifier.adjustsParentCalories = this.adjustsParentCalories;
        modifier.adjustsParentPrice = this.adjustsParentPrice;

        // toList always emits exactly one list, so singleOrDefault returns the mapped categories;
        // modifierCategories is left untouched when modifiers is null.
        if (modifiers != null) {
            modifier.modifierCategories = (List) Observable.from(modifiers)
                    .map(new Func1() {
                        @Override
                        public Object call(Object o) {
                            return ((ModifierCategoryJson) o).toProductModifierCategory();
                        }
                    }).toList().toBlocking().singleOrDefault(new ArrayList<ProductModifierCategory>());

        }

        // The constructor always sets metaData to a list, so single receives exactly one list,
        // which is empty when there was no metadata.
        modifier.metaDataList = (List) Observable.from(metaData)
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return ((MetaDataEntry) o).toProductMetaData();
                    }
                }).toList().toBlocking().single();
        // The same map object is assigned, so later changes made through either reference show in
        // both.
        modifier.imageFiles = images;

        // Reset to a fresh empty map before copyMenuLabels is given this option's labels.
        modifier.menuLabelsHash = new HashMap<>();

        modifier.copyMenuLabels(menuItemLabels);

        // Set only when availability was parsed; otherwise the modifier keeps its own default.
        if (availability != null) {
            modifier.modifierAvailability = availability.toProductModifierAvailability();
        }

        return modifier;
    }
}
