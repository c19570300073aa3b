/*
 * Models one selectable product modifier: its price, calorie text, labels, images, availability
 * and nested categories of further modifiers. All state is held in public fields, which the Parcel
 * wrapper copies one by one. Selection state lives in the nested categories. getSelectedModifiers
 * gathers it, the update methods push selections down by category position or by matching
 * category, and copy builds a new tree. equals and hashCode use only modifierId, so two modifiers
 * with the same id but different names or selections are equal.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import com.seltatix.DrabeLioCoreSDK.Utils.CalorieFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.holder.CollectionUtils;

import logging.Logger;

import org.parceler.Parcel;

@Parcel
public class ProductModifier {
    public String name;
    public List<ProductModifierCategory> modifierCategories;
    public boolean isDefault;
    public double cost;
    public boolean hideChoiceCost;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public long modifierId;
    public long modifierChainId;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;
    public List<ProductMetaData> metaDataList;
    public Map<String, String> imageFiles;
    public Map<String, Map<String, String>> menuLabelsHash;
    public ProductModifierAvailability modifierAvailability;

    public ProductModifier() {
    }

    /**
     * True only when adjustsParentCalories is set and baseCalories parses to a positive number.
     * Parsing runs only when the flag is set. Text that cannot be parsed, including null, is
     * logged and yields false. Example: "-20" gives false here but true from
     * adjustsParentCalories().
     */
    public boolean addCaloriesToParent() {
        try {
            return adjustsParentCalories && Double.parseDouble(baseCalories) > 0;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    /**
     * Same as addCaloriesToParent, except any nonzero value counts, so negative calories also
     * return true.
     */
    public boolean adjustsParentCalories() {
        try {
            return adjustsParentCalories && Double.parseDouble(baseCalories) != 0;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    /**
     * A non-null but empty category list still counts as having children.
     */
    public boolean hasChildren() {
        return modifierCategories != null;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Flattens the selections of every nested category, in category order. Returns an empty list
     * when modifierCategories is null.
     */
    public List<ProductModifierSelected> getSelectedModifiers() {
        List<ProductModifierSelected> selected = new ArrayList<>();
        if (hasChildren()) {
            for (ProductModifierCategory modifierCategory : modifierCategories) {
                selected.addAll(modifierCategory.getSelectedModifiers());
            }
        }
        return selected;
    }


    public List<String> getSelectedModiferStrings() {
        List<String> selected = new ArrayList<>();
        List<ProductModifierSelected> fullList = getSelectedModifiers();
        for (ProductModifierSelected modifier : fullList) {
            selected.add(modifier.productModifier.name);
        }
        return selected;
    }

    /**
     * Positions must line up: category i here takes its selections from category i of
     * selectionsModifier. That modifier must therefore have at least as many categories as this
     * one.
     */
    public void updateNestedSelections(ProductModifier selectionsModifier) {
        if (hasChildren()) {
            int n = modifierCategories.size();
            for (int i = 0; i < n; i++) {
                modifierCategories.get(i).updateSelections(selectionsModifier.modifierCategories.get(i));
            }
        }
    }

    /**
     * Finds the matching category through its equals. A category not found in this modifier is
     * ignored.
     */
    public void updateNestedModifier(ProductModifier forModifier, ProductModifierCategory modifierCategory) {
        if (hasChildren()) {
            int index = modifierCategories.indexOf(modifierCategory);
            if (index != -1) {
                modifierCategories.get(index).updateSelectedModifier(forModifier);
            }
        }

    }

    public String getCalories() {
        return CalorieFormatter.formatCalories(baseCalories, maxCalories, caloriesSeparator);
    }

    public String getCalories(String symbol) {
        return CalorieFormatter.formatCaloriesWithSymbol(baseCalories, maxCalories, caloriesSeparator, symbol);
    }

    /**
     * Parses baseCalories as a whole number. Null, empty, or the literal text "null" give 0. Text
     * such as "12.5" is logged and also gives 0.
     */
    public int getBaseCalories() {
        try {
            if (baseCalories != null && !baseCalories.equals("null") && !baseCalories.isEmpty()) {

                return Integer.parseInt(baseCalories);
            }
            return 0;
        } catch (NumberFormatException nfe) {
            Logger.error(nfe);
        }
        return 0;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProductModifier) {
            return modifierId == ((ProductModifier) obj).modifierId;
        } else {
            return false;
        }
    }

    /**
     * Folds the 64-bit id into 32 bits, consistent with equals. For example, id 0x100000002 gives
     * 1 XOR 2 = 3.
     */
    @Override
    public int hashCode() {
        return (int) (modifierId ^ (modifierId >>> 32));
    }

    /**
     * Categories, metadata, menu labels and availability go through copy helpers. imageFiles is
     * assigned directly, so the copy and the original refer to the same image map.
     */
    public ProductModifier copy() {
        ProductModifier modifier = new ProductModifier();
        modifier.modifierId = modifierId;
        modifier.modifierChainId = modifierChainId;
        modifier.name = name;
        modifier.cost = cost;
        modifier.isDefault = isDefault;
        modifier.hideChoiceCost = hideChoiceCost;
        modifier.modifierCategories = CollectionUtils.copyNullableListWith(modifierCategories, ProductModifierCategory::copy);
        modifier.baseCalories = baseCalories;
        modifier.maxCalories = maxCalories;
        modifier.caloriesSeparator = caloriesSeparator;
        modifier.adjustsParentCalories = adjustsParentCalories;
        modifier.adjustsParentPrice = adjustsParentPrice;
        modifier.metaDataList = CollectionUtils.copyNullableListWith(metaDataList, ProductMetaData::copy);
        modifier.menuLabelsHash = CollectionUtils.copyNullableMapWith(menuLabelsHash, key -> key, (map) -> CollectionUtils.copyMap((Map) map));
        modifier.imageFiles = imageFiles;
        modifier.modifierAvailability = modifierAvailability == null ? null : modifierAvailability.copy();
        return modifier;
    }


    /**
     * For each key of oCopy, puts a freshly built inner map into the existing menuLabelsHash.
     * Entries with matching keys are replaced and other entries are kept. menuLabelsHash must
     * already be non-null.
     */
    public void copyMenuLabels(Map<String, Map<String, String>> oCopy) {
        for (String key : oCopy.keySet()) {
            Map<String, String> valueCopy = new HashMap<>();
            Map<String, String> oValue = oCopy.get(key);
            for (String valueKey : oValue.keySet()) {
                valueCopy.put(valueKey, oValue.get(valueKey));
            }
            menuLabelsHash.put(key, valueCopy);
        }
    }

    /**
     * Missing availability data means available. Otherwise either of the flags always or now is
     * enough.
     */
    public boolean isAvailable() {
        if (modifierAvailability == null) {
            return true;
        }
        if (modifierAvailability.always || modifierAvailability.now) {
            return true;
        }
        return false;
    }
}
