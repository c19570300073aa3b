/*
 * Models one group of choosable modifiers for a product: the modifiers on offer, the selection
 * rules (mandatory flag, min/max distinct selections, min/max total quantity, per-choice quantity
 * limits) and the current selection held as ProductModifierSelected entries. Selection changes go
 * through updateSelectedModifier, which picks mandatory, single-select or multi-select toggle
 * behaviour, or through updateModifierQuantity, which checks a quantity change against the limits.
 * A modifier can own child categories, so selecting defaults, applying basket choices, clearing,
 * validating and flattening all recurse into the categories under modifiers. When the multi-select
 * limit is hit, an Intent is broadcast and no exception is thrown. Cost and calorie totals are
 * summed over the flattened selection, nested levels included.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.content.Intent;
import android.text.TextUtils;

import app.common.BroadcastHelper;
import app.common.DatabaseManager;

import app.holder.CollectionUtils;

import com.seltatix.DrabeLioCoreSDK.Utils.CalorieFormatter;

import db.DataEvent;

import rx.Observable;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductModifierCategory {
    /**
     * These two names are used as the extra keys on the max-selects-exceeded broadcast in
     * toggleMultiSelectModifier.
     */
    public static String ErrorModifierMaxSelects = "KeyMaxSelects";
    public static String ErrorModifierName = "KeyModifierName";

    public long modifierCategoryId;
    public String explanationText;
    public boolean supportsChoiceQuantities;
    public int choiceQuantityIncrement;
    public List<ProductModifier> modifiers;
    public String name;
    public boolean isMandatory;
    public int minSelects;
    public int maxSelects;
    public int minAggregateQuantity;
    public int maxAggregateQuantity;
    public int minChoiceQuantity;
    public int maxChoiceQuantity;
    public List<ProductMetaData> metaDataList;
    public ProductModifierAvailability modifierAvailability;
    public boolean hideChoiceCost;
    /**
     * The list can be replaced wholesale through setSelectedModifiers or updateSelections, and
     * then it is shared with whoever supplied it.
     */
    private List<ProductModifierSelected> selectedModifiers;

    /**
     * Both lists start empty so that methods iterating them work on a fresh instance; unparcelling
     * later replaces them.
     */
    public ProductModifierCategory() {
        modifiers = new ArrayList<>();
        selectedModifiers = new ArrayList<>();
    }

    /**
     * The given lists are kept as the same references, not copied. modifierAvailability is not set
     * here and stays null.
     */
    public ProductModifierCategory(long modifierCategoryId, String name, boolean isMandatory, List<ProductModifier> modifiers,
                                   List<ProductModifierSelected> selectedModifiers, int minSelects, int maxSelects,
                                   int minAggregateQuantity, int maxAggregateQuantity, int minChoiceQuantity,
                                   int maxChoiceQuantity, boolean supportsChoiceQuantities, int choiceQuantityIncrement,
                                   String explanationText, List<ProductMetaData> metaDataList, Boolean hideChoiceCost) {
        this.modifierCategoryId = modifierCategoryId;
        this.name = name;
        this.isMandatory = isMandatory;
        this.modifiers = modifiers;
        this.selectedModifiers = selectedModifiers;
        this.minSelects = minSelects;
        this.maxSelects = maxSelects;
        this.minAggregateQuantity = minAggregateQuantity;
        this.maxAggregateQuantity = maxAggregateQuantity;
        this.minChoiceQuantity = minChoiceQuantity;
        this.maxChoiceQuantity = maxChoiceQuantity;
        this.explanationText = explanationText;
        this.supportsChoiceQuantities = supportsChoiceQuantities;
        this.choiceQuantityIncrement = choiceQuantityIncrement;
        this.metaDataList = metaDataList;
        this.hideChoiceCost = hideChoiceCost;
    }

    /**
     * An entry matching by ProductModifier equality has its quantity overwritten in place;
     * otherwise a new entry with that quantity is appended.
     */
    private void addOrUpdateProductModifier(ProductModifier productModifier, int newQuantity) {
        for (ProductModifierSelected selectedModifier : selectedModifiers) {
            if (selectedModifier.productModifier.equals(productModifier)) {
                selectedModifier.quantity = newQuantity;
                return;
            }
        }
        ProductModifierSelected newSelectedModifier = new ProductModifierSelected(productModifier, newQuantity);
        selectedModifiers.add(newSelectedModifier);
    }

    /**
     * If a change breaks a limit, the current quantity is kept. For example, current 3, change +1
     * and maxChoiceQuantity 3 gives 4, which is over the limit, so 3 is returned. Current 1,
     * change -1 and minChoiceQuantity 1 gives 0, which is under the limit, so 1 is returned. With
     * minChoiceQuantity 0 the result is 0, and the caller then removes the entry.
     */
    private int calculateQuantity(ProductModifier modifier, int quantityChange) {
        ProductModifierSelected selected = getSelectedModifierWithId(modifier.modifierId);
        int currentQuantity = (selected != null) ? selected.quantity : 0;
        int newQuantity = currentQuantity + quantityChange;

        // Ensure quantity respects minChoiceQuantity and maxChoiceQuantity
        if ((quantityChange > 0 && (newQuantity > maxChoiceQuantity || !canIncrementQuantity(modifier, quantityChange))) ||
                (quantityChange < 0 && newQuantity < minChoiceQuantity)) {
            newQuantity = currentQuantity;
        }

        return newQuantity;
    }

    /**
     * A modifier not yet selected is refused once the number of distinct selections reaches a
     * non-zero maxSelects. Any modifier is also refused if the sum of all selected quantities plus
     * the change goes over maxAggregateQuantity. For example, a total of 4 plus 1 passes with a
     * maximum of 5 and fails with a maximum of 4. A maxAggregateQuantity of 0 refuses every
     * positive change.
     */
    private boolean canIncrementQuantity(ProductModifier modifier, int quantityChange) {
        if (getSelectedModifierWithId(modifier.modifierId) == null && maxSelects > 0 && selectedModifiers.size() >= maxSelects) {
            return false; // Cannot add more modifiers if maxSelects reached
        }

        int currentAggregate = 0;
        for (ProductModifierSelected modifier1 : selectedModifiers) {
            currentAggregate += modifier1.quantity;
        }

        return (currentAggregate + quantityChange) <= maxAggregateQuantity;
    }

    /**
     * A mandatory category is satisfied as soon as any one of its modifiers is selected, and
     * minSelects and minAggregateQuantity are ignored. Any other category needs both enough
     * distinct selections and a large enough quantity total.
     */
    public boolean areAllRequiredModifiersSelected() {
        if (isMandatory) {

            for (ProductModifier m : this.modifiers) {
                if (getSelectedModifierWithId(m.modifierId) != null) {
                    return true;
                }
            }

            return false;
        } else {
            return (getSelectedModifierCount() >= minSelects) && (getSelectedModifierAggregate() >= minAggregateQuantity);
        }
    }

    /**
     * Only the child categories of selected modifiers are checked, depth-first, so the
     * requirements under an unselected modifier never make this fail.
     */
    public boolean areAllRequiredModifiersSelectedRecurse() {
        if (!areAllRequiredModifiersSelected()) {
            return false;
        }

        for (ProductModifierSelected selectedModifier : this.selectedModifiers) {
            if (selectedModifier.productModifier.hasChildren()) {
                for (ProductModifierCategory category : selectedModifier.productModifier.modifierCategories) {
                    if (!category.areAllRequiredModifiersSelectedRecurse()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Makes an independent copy: the modifiers are copied with ProductModifier.copy, and the
     * selection is rebuilt against those copies.
     */
    public ProductModifierCategory copy() {
        ProductModifierCategory newModifierCategory = new ProductModifierCategory();
        newModifierCategory.modifierCategoryId = this.modifierCategoryId;
        newModifierCategory.name = this.name;
        newModifierCategory.isMandatory = this.isMandatory;
        newModifierCategory.modifiers = CollectionUtils.mapList(this.modifiers, ProductModifier::copy);
        // Each selected entry is looked up by id in the copy's own modifier list, so it points at
        // the copied modifier rather than the original. This needs the modifiers assignment just
        // above to run first.
        newModifierCategory.selectedModifiers = CollectionUtils.mapList(this.selectedModifiers, (productModifier) ->
                new ProductModifierSelected(newModifierCategory.findModifierById(productModifier.productModifier.modifierId), productModifier.quantity));
        newModifierCategory.minSelects = this.minSelects;
        newModifierCategory.maxSelects = this.maxSelects;
        newModifierCategory.minAggregateQuantity = this.minAggregateQuantity;
        newModifierCategory.maxAggregateQuantity = this.maxAggregateQuantity;
        newModifierCategory.minChoiceQuantity = this.minChoiceQuantity;
        newModifierCategory.maxChoiceQuantity = this.maxChoiceQuantity;
        newModifierCategory.explanationText = this.explanationText;
        newModifierCategory.supportsChoiceQuantities = this.supportsChoiceQuantities;
        newModifierCategory.choiceQuantityIncrement = this.choiceQuantityIncrement;
        newModifierCategory.metaDataList = CollectionUtils.copyNullableListWith(this.metaDataList, ProductMetaData::copy);
        // Unlike clone, availability and metadata are copied rather than shared.
        newModifierCategory.modifierAvailability = this.modifierAvailability == null ? null : this.modifierAvailability.copy();
        newModifierCategory.hideChoiceCost = hideChoiceCost;
        return newModifierCategory;
    }

    /**
     * Categories are equal when their ids match. The nested update methods rely on this to find
     * the matching child category.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ProductModifierCategory && this.modifierCategoryId == ((ProductModifierCategory) obj).modifierCategoryId;
    }

    /**
     * Returns the first modifier with that id, or null if none matches.
     */
    public ProductModifier findModifierById(long modifierId) {
        for (ProductModifier modifier : this.modifiers) {
            if (modifier.modifierId == modifierId) {
                return modifier;
            }
        }
        return null;
    }

    /**
     * Names come back in the breadth-first order of getAllSelectedModifiers.
     */
    public List<String> getAllSelectedModifierStrings() {
        List<String> returnString = new ArrayList<>();
        for (ProductModifierSelected modSelect : getAllSelectedModifiers()) {
            returnString.add(modSelect.productModifier.name);
        }
        return returnString;
    }

    public List<ProductModifierSelected> getAllSelectedModifiers() {
        return getAllSelectedModifiers(false);
    }

    /**
     * Covers every modifier on offer, selected or not. A modifier appears as "name (calories)"
     * only when the formatter returns a non-empty string.
     */
    public String[] getCalories() {
        List<String> calories = new ArrayList<>();
        for (ProductModifier productModifier : modifiers) {
            String caloriesString = CalorieFormatter.formatCalories(productModifier.baseCalories, productModifier.maxCalories,
                    productModifier.caloriesSeparator);
            if (!TextUtils.isEmpty(caloriesString)) {
                calories.add(productModifier.name + " (" + caloriesString + ")");
            }
        }

        return calories.toArray(new String[calories.size()]);
    }

    /**
     * Only mandatory categories report defaults: each modifier marked isDefault is wrapped with
     * quantity 1. Any other category returns an empty list. The blocking toList calls turn each
     * stream into a single list, and an empty list is the fallback.
     */
    public List<ProductModifierSelected> getDefaultModifiers() {
        if (this.isMandatory) {
            return (List) Observable.from(
                            (List) Observable.from(this.modifiers)
                                    .filter(new Func1() {
                                        public Boolean isDefault(ProductModifier modifier) {
                                            return modifier.isDefault;
                                        }

                                        @Override
                                        public Object call(Object object) {
                                            return isDefault((ProductModifier) object);
                                        }
                                    })
                                    .toList()
                                    .toBlocking()
                                    .singleOrDefault(new ArrayList<ProductModifier>()))
                    .map(new Func1() {
                        public ProductModifierSelected toSelected(ProductModifier modifier) {
                            return new ProductModifierSelected(modifier, 1);
                        }

                        @Override
                        public Object call(Object object) {
                            return toSelected((ProductModifier) object);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<ProductModifierSelected>());
        }

        return new ArrayList<>();
    }

    public List<ProductModifier> getModifiers() {
        return modifiers;
    }

    /**
     * Adds base calories times quantity across the flattened selection, so choices in nested
     * categories count too.
     */
    public int getSelectedCalories() {
        int selectedCalories = 0;
        for (ProductModifierSelected productModifier : getAllSelectedModifiers()) {
            selectedCalories += productModifier.productModifier.getBaseCalories() * productModifier.quantity;
        }

        return selectedCalories;
    }

    /**
     * Adds cost times quantity across the flattened selection, including nested categories.
     */
    public double getSelectedCost() {
        double cost = 0;
        for (ProductModifierSelected productModifier : getAllSelectedModifiers()) {
            cost += productModifier.productModifier.cost * productModifier.quantity;
        }

        return cost;
    }

    /**
     * Sums quantities at this level only; nested selections are not included.
     */
    public int getSelectedModifierAggregate() {
        int aggregate = 0;
        for (ProductModifierSelected productModifier : selectedModifiers) {
            aggregate += productModifier.quantity;
        }
        return aggregate;
    }

    public int getSelectedModifierCount() {
        return this.selectedModifiers.size();
    }

    /**
     * Scans the selection in order and returns the first entry whose modifier has the id, or null.
     */
    public ProductModifierSelected getSelectedModifierWithId(final long modifierId) {
        return (ProductModifierSelected) Observable.from(this.selectedModifiers)
                .filter(new Func1() {
                    public Boolean hasModifierId(ProductModifierSelected selectedModifier) {
                        return selectedModifier.productModifier.modifierId == modifierId;
                    }

                    @Override
                    public Object call(Object object) {
                        return hasModifierId((ProductModifierSelected) object);
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
    }

    public List<ProductModifierSelected> getSelectedModifiers() {
        return selectedModifiers;
    }

    /**
     * A category with no availability data counts as available.
     */
    public boolean isAvailable() {
        return modifierAvailability == null || modifierAvailability.always || modifierAvailability.now;
    }

    /**
     * True when any selected entry is missing from the defaults (by ProductModifierSelected
     * equality) or has a different quantity. Only selected entries are checked, so removing a
     * default without adding anything else reports false.
     */
    public boolean isCustomized() {
        List<ProductModifierSelected> defaults = getDefaultModifiers();
        if (defaults != null && this.selectedModifiers != null) {
            for (int i = 0; i < this.selectedModifiers.size(); i++) {
                ProductModifierSelected modifierSelected = this.selectedModifiers.get(i);
                if (!defaults.contains(modifierSelected)) {
                    return true;
                }
                if (defaults.get(defaults.indexOf(modifierSelected)).quantity != modifierSelected.quantity) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches by modifier id, not by object equality.
     */
    public boolean isSelected(ProductModifier modifier) {
        for (ProductModifierSelected selectedModifier : this.selectedModifiers) {
            if (selectedModifier.productModifier.modifierId == modifier.modifierId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Child-category selections of the removed modifier are left untouched.
     */
    public void removeSelectedModifier(ProductModifier modifier) {
        removeSelectedModifier(modifier, false);
    }

    /**
     * Also clears the selections in child categories under each selected modifier.
     */
    private void removeSelectedModifiers() {
        removeSelectedModifiers(true);
    }

    /**
     * Rebuilds the selection from basket choices. Each choice whose optionId names a modifier here
     * is added with the choice's quantity. The whole choice list is passed down to child
     * categories, which take the ones that match their own modifiers. Entries are added directly,
     * so neither the selection limits nor duplicate choices are checked.
     */
    public void selectBasketModifiers(List<BasketChoice> choices) {
        removeSelectedModifiers();
        for (BasketChoice choice : choices) {
            ProductModifier basketProductModifier = findModifierById(choice.optionId);
            if (basketProductModifier != null) {
                ProductModifierSelected productModifierSelected = new ProductModifierSelected(basketProductModifier, choice.quantity);
                this.selectedModifiers.add(productModifierSelected);
                if (basketProductModifier.hasChildren()) {
                    for (ProductModifierCategory category : basketProductModifier.modifierCategories) {
                        category.selectBasketModifiers(choices);
                    }
                }
            }
        }
    }

    /**
     * Works bottom-up: child categories choose their defaults first, and a modifier is selected if
     * it is a default itself or if any of its child categories selected something. Selection goes
     * through updateSelectedModifier, so the category's rules apply. For example, in a
     * single-select category with two defaults, the second default replaces the first.
     */
    public boolean selectDefaultModifiers() {
        removeSelectedModifiers();
        boolean selectedDefault = false;
        for (ProductModifier modifier : this.modifiers) {
            boolean selectedDefaultChild = false;
            if (modifier.hasChildren()) {
                for (ProductModifierCategory category : modifier.modifierCategories) {
                    selectedDefaultChild |= category.selectDefaultModifiers();
                }
            }
            if (modifier.isDefault || selectedDefaultChild) {
                updateSelectedModifier(modifier);
                selectedDefault = true;
            }
        }
        return selectedDefault;
    }

    /**
     * Works top-down: only modifiers marked as default are selected, and only their child
     * categories are visited.
     */
    public boolean selectDefaultModifiersTopDown() {
        removeSelectedModifiers();

        boolean selectedDefault = false;

        for (ProductModifier modifier : this.modifiers) {
            if (modifier.isDefault) {
                updateSelectedModifier(modifier);

                if (modifier.hasChildren()) {
                    for (ProductModifierCategory category : modifier.modifierCategories) {
                        category.selectDefaultModifiersTopDown();
                    }
                }

                selectedDefault = true;
            }
        }

        return selectedDefault;
    }

    public void setModifiers(List<ProductModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public void setSelectedModifiers(List<ProductModifierSelected> selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    /**
     * A result of 0 removes the entry; any other result adds or updates it. A change of 0 on an
     * unselected modifier therefore ends in a removal that does nothing.
     */
    public void updateModifierQuantity(ProductModifier modifier, int quantityChange) {
        int newQuantity = calculateQuantity(modifier, quantityChange);
        if (newQuantity == 0) {
            removeSelectedModifier(modifier);
        } else {
            addOrUpdateProductModifier(modifier, newQuantity);
        }
    }

    // Toggles the modifier and spreads maxAggregateQuantity evenly over the selected modifiers.
    public void updateModifierQuantityWithSplitLogic(ProductModifier modifier) {
        ProductModifierSelected productModifier = getSelectedModifierWithId(modifier.modifierId);

        int size = 0;

        // Deselecting removes the entry and shares the total among the rest, with the remainder
        // going one unit at a time to the first entries. For example, a maximum of 10 over 3
        // remaining entries gives 4, 3, 3.
        if(productModifier != null){
            this.removeSelectedModifier(modifier);
            List<ProductModifierSelected> selectedModifiers = getSelectedModifiers();
            size = selectedModifiers.size();

            int val = 0;
            int rem = 0;

            if(size != 0){
                if(this.maxSelects == 0 || size < this.maxSelects){
                    val = this.maxAggregateQuantity / size;
                    rem = this.maxAggregateQuantity % size;
                }

                for(ProductModifierSelected quantitySet : selectedModifiers){
                    quantitySet.quantity = val;
                    if(rem > 0){
                        quantitySet.quantity = val + 1;
                        rem--;
                    }
                }
            }

        } else {
            List<ProductModifierSelected> selectedModifiers = getSelectedModifiers();
            size = selectedModifiers.size();

            int  val = 0;
            int rem = 0;

            // The first selection receives the whole maximum. Once a non-zero maxSelects is
            // already reached, the method returns and nothing changes.
            if(size == 0){
                val = this.maxAggregateQuantity;
            } else {
                if(this.maxSelects == 0 || size < this.maxSelects){
                    // The total is split across the existing entries plus the new one. For
                    // example, a maximum of 10 with 2 already selected gives 10/3 = 3 with
                    // remainder 1, so the existing entries get 4 and 3 and the new one gets 3.
                    val = this.maxAggregateQuantity / (size + 1);
                    rem = this.maxAggregateQuantity % (size + 1);
                } else {
                    return;
                }
            }

            for(ProductModifierSelected quantitySet : selectedModifiers){
                quantitySet.quantity = val;
                if(rem > 0){
                    quantitySet.quantity = val + 1;
                    rem--;
                }
            }

            // The new modifier is added through the normal quantity checks. If maxChoiceQuantity
            // or the aggregate check refuses the increase, the result is 0 and the modifier is not
            // added.
            this.updateModifierQuantity(modifier, val);
        }
    }

    /**
     * Finds the first modifier equal to product that has child categories, then its child category
     * equal to category, and applies the quantity change there. The parent is then toggled through
     * updateSelectedModifier if it is unselected, or if the child is not selected in the category
     * passed in. So when the child's quantity drops to zero, a selected parent in a non-mandatory
     * category is deselected.
     */
    public void updateNestedModifierQuantity(ProductModifier product, ProductModifierCategory category, ProductModifier childSelection, int quantity) {
        boolean categoryFound = false;
        for (ProductModifier modifier : modifiers) {
            if (modifier.equals(product) && modifier.hasChildren()) {
                for (ProductModifierCategory childCategory : modifier.modifierCategories) {
                    if (childCategory.equals(category)) {
                        childCategory.updateModifierQuantity(childSelection, quantity);
                        categoryFound = true;
                        break;
                    }
                }
                if (categoryFound) {
                    break;
                }
            }
        }

        boolean shouldUpdate = category.getSelectedModifierWithId(childSelection.modifierId) == null;
        if (getSelectedModifierWithId(product.modifierId) == null || shouldUpdate) {
            updateSelectedModifier(product);
        }
    }

    /**
     * Passes the request to the modifier in this list that equals product, if there is one.
     */
    public void updateNestedSelections(ProductModifier product) {
        final int index = modifiers.indexOf(product);
        if (index != -1) {
            modifiers.get(index).updateNestedSelections(product);
        }
    }

    /**
     * Uses default options, so the nested-clearing behaviour follows whatever
     * UpdateSelectedModifierOptions sets by default.
     */
    public boolean updateSelectedModifier(ProductModifier modifier) {
        UpdateSelectedModifierOptions options = new UpdateSelectedModifierOptions();
        return updateSelectedModifier(modifier, options);
    }

    /**
     * Toggles childSelection in the matching child category, then keeps the parent's selection
     * consistent in the same way as updateNestedModifierQuantity.
     */
    public void updateSelectedNestedModifier(ProductModifier product, ProductModifierCategory category, final ProductModifier childSelection) {
        boolean categoryFound = false;
        for (ProductModifier modifier : modifiers) {
            if (modifier.equals(product) && modifier.hasChildren()) {
                for (ProductModifierCategory childCategory : modifier.modifierCategories) {
                    if (childCategory.equals(category)) {
                        childCategory.updateSelectedModifier(childSelection);
                        categoryFound = true;
                        break;
                    }
                }
                if (categoryFound) {
                    break;
                }
            }
        }

        boolean shouldUpdate = category.getSelectedModifierWithId(childSelection.modifierId) == null;
        if (getSelectedModifierWithId(product.modifierId) == null || shouldUpdate) {
            updateSelectedModifier(product);
        }
    }

    /**
     * Adopts the other category's lists by reference, so from then on both categories share and
     * change the same lists.
     */
    public void updateSelections(ProductModifierCategory modifierCategory) {
        this.modifiers = modifierCategory.getModifiers();
        this.selectedModifiers = modifierCategory.getSelectedModifiers();
    }

    /**
     * With the flag on, the child categories of each selected modifier are cleared recursively
     * before this level's list is emptied.
     */
    private void removeSelectedModifiers(boolean removeItemNestedSelection) {
        if (removeItemNestedSelection) {
            for (ProductModifierSelected modifier : this.selectedModifiers) {
                if (modifier.productModifier.hasChildren()) {
                    for (ProductModifierCategory category : modifier.productModifier.modifierCategories) {
                        category.removeSelectedModifiers();
                    }
                }
            }
        }
        this.selectedModifiers.clear();
    }

    /**
     * Shares the modifiers and metadata lists with this instance and starts with an empty
     * selection. Availability is not passed to the constructor, so the result has null
     * availability, which isAvailable treats as available.
     */
    @Override
    public ProductModifierCategory clone() {
        ProductModifierCategory self = this;
        return new ProductModifierCategory(
                self.modifierCategoryId,
                self.name,
                self.isMandatory,
                self.modifiers,
                new ArrayList<>(),
                self.minSelects,
                self.maxSelects,
                self.minAggregateQuantity,
                self.maxAggregateQuantity,
                self.minChoiceQuantity,
                self.maxChoiceQuantity,
                self.supportsChoiceQuantities,
                self.choiceQuantityIncrement,
                self.explanationText,
                self.metaDataList,
                self.hideChoiceCost
        );
    }

    /**
     * Flattens the selection tree. With the flag off, child selections are appended at the end,
     * which gives breadth-first order. With it on, they are inserted at the front, so they come
     * right after their parent. For example, A with child categories C1 [x] and C2 [y] yields A,
     * y, x, because each category's list is inserted at index 0 in turn.
     */
    public List<ProductModifierSelected> getAllSelectedModifiers(boolean removeItemNestedSelection) {
        List<ProductModifierSelected> allSelected = new ArrayList<>();
        List<ProductModifierSelected> localSelectedModifiers = new ArrayList<>(selectedModifiers);
        while (!localSelectedModifiers.isEmpty()) {
            ProductModifierSelected modifierSelected = localSelectedModifiers.remove(0);
            allSelected.add(modifierSelected);

            if (modifierSelected.productModifier.hasChildren()) {
                for (ProductModifierCategory category : modifierSelected.productModifier.modifierCategories) {
                    if (removeItemNestedSelection) {
                        localSelectedModifiers.addAll(0, category.getSelectedModifiers());
                    } else {
                        localSelectedModifiers.addAll(category.getSelectedModifiers());
                    }
                }
            }
        }

        return allSelected;
    }

    /**
     * Only the first entry equal to the modifier is removed. Its child categories are cleared only
     * when the flag is set.
     */
    public void removeSelectedModifier(ProductModifier modifier, boolean removeItemNestedSelection) {
        Iterator<ProductModifierSelected> iterator = selectedModifiers.iterator();
        while (iterator.hasNext()) {
            ProductModifierSelected selectedModifier = iterator.next();
            if (!selectedModifier.productModifier.equals(modifier)) continue;
            iterator.remove();
            if (removeItemNestedSelection && selectedModifier.productModifier.hasChildren()) {
                for (ProductModifierCategory category : selectedModifier.productModifier.modifierCategories) {
                    category.removeSelectedModifiers();
                }
            }
            break;
        }
    }

    /**
     * Mandatory rules take precedence. Otherwise a maxSelects of exactly 1 means single-select,
     * and any other value, 0 included, means multi-select.
     */
    public boolean updateSelectedModifier(ProductModifier modifier, UpdateSelectedModifierOptions options) {
        if (isMandatory) {
            return toggleMandatoryModifier(modifier, options);
        }
        if (maxSelects == 1) {
            return toggleSingleSelectModifier(modifier, options);
        }
        return toggleMultiSelectModifier(modifier, options);
    }

    /**
     * Choosing an unselected modifier replaces the whole selection with it at quantity 1. Choosing
     * one that is already selected does nothing, so toggling can never leave a mandatory category
     * empty. Returns true only when a new selection was made.
     */
    private boolean toggleMandatoryModifier(ProductModifier mod, UpdateSelectedModifierOptions options) {
        boolean selected = getSelectedModifierWithId(mod.modifierId) == null;
        if (selected) {
            removeSelectedModifiers(options.isRemoveNestedSelectionFlagOn());
            addOrUpdateProductModifier(mod, 1);
        }
        return selected;
    }

    /**
     * A selected modifier is removed. A new one is refused once a non-zero maxSelects is reached;
     * in that case a ModifierMaxSelectsExceeded broadcast carries the limit and the modifier name.
     * Returns true only when the modifier was added.
     */
    private boolean toggleMultiSelectModifier(ProductModifier mod, UpdateSelectedModifierOptions options) {
        ProductModifierSelected selected = getSelectedModifierWithId(mod.modifierId);
        if (selected != null) {
            removeSelectedModifier(selected.productModifier, options.isRemoveNestedSelectionFlagOn());
            return false;
        }
        if (maxSelects != 0 && getSelectedModifierCount() >= maxSelects) {
            Intent intent = new Intent(DataEvent.ModifierMaxSelectsExceeded.val);
            intent.putExtra(ErrorModifierMaxSelects, maxSelects);
            intent.putExtra(ErrorModifierName, mod.name);
            BroadcastHelper.sendBroadcast(DatabaseManager.context, intent);
            return false;
        }
        addOrUpdateProductModifier(mod, 1);
        return true;
    }

    /**
     * Tapping the current choice deselects it and leaves the category empty. Any other modifier
     * replaces the whole selection at quantity 1. Returns whether the modifier is now selected.
     */
    private boolean toggleSingleSelectModifier(ProductModifier mod, UpdateSelectedModifierOptions options) {
        ProductModifierSelected selected = getSelectedModifierWithId(mod.modifierId);
        boolean willSelect = selected == null;
        if (selected != null) {
            removeSelectedModifier(selected.productModifier, options.isRemoveNestedSelectionFlagOn());
        } else {
            removeSelectedModifiers(options.isRemoveNestedSelectionFlagOn());
            addOrUpdateProductModifier(mod, 1);
        }
        return willSelect;
    }
}
