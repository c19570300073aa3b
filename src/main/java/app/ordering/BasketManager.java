/*
 * Holds the active basket in a BehaviorSubject and routes basket changes through the
 * BasketOperations repository. Most mutators follow the same order. requireBasket fetches the
 * current basket or throws, the repository returns an updated basket, and saveBasket pushes it
 * while keeping the delivery-mode and tip fields of the previous value. A BasketUpdated broadcast
 * then goes out. Subscribers to observeBasket receive the latest basket at once, if one was set,
 * and every later one. init must run before getInstance returns anything but null.
 */
package app.ordering;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.olosdk.Exception.OloException;

import java.util.List;

import org.json.JSONException;

import app.basket5.BasketOperations;
import app.common.BroadcastHelper;
import app.common.DatabaseManager;
import db.DataEvent;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

public class BasketManager {
    /**
     * 返回当前缓存的活动篮子，如果还没有篮子时返回 null。
     */
    public Basket currentBasket() {
        return (Basket) this.basketStore.getValue();
    }


    private BasketOperations repository;
    /**
     * Holds the latest basket, or null after setBasket(null). It is read directly through getValue
     * and exposed through observeBasket.
     */
    private BehaviorSubject basketStore = BehaviorSubject.create();
    private static BasketManager instance;
    public static boolean enabled;

    private BasketManager(BasketOperations repository) {
        this.repository = repository;
    }

    /**
     * A second call only logs an error and keeps the first repository.
     */
    public static void init(BasketOperations repository) {

        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new BasketManager(repository);
    }

    public static BasketManager getInstance() {
        return instance;
    }

    /**
     * Emits null so observers see no basket, then resets the repository.
     */
    public void reset() {
        setBasket(null);
        repository.reset();
    }

    /**
     * Returns the repository's result without saving a new basket or broadcasting.
     */
    public StoreValueCard applyStoreValueCard(StoreValueCard value) {
        Basket basket = requireBasket();
        return repository.applyStoreValueCard(basket, value);
    }

    /**
     * Throws DrabeLioException when the store holds no basket; otherwise returns the stored
     * basket, which is never null. sneakyThrow lets the checked exception escape without a
     * throws clause.
     */
    private Basket requireBasket() {
        Basket basket = (Basket) basketStore.getValue();
        if (basket == null) {
            throw sneakyThrow(new DrabeLioException("Could not find a basket"));
        }
        return basket;
    }

    /**
     * The first basket, or the first one after a null, is stored as it is. Later baskets take
     * isDeliveryModeSelected and tipPercentage from the stored basket, overwriting their own
     * values on the incoming object. For example, with a stored tipPercentage of 15 and an
     * incoming one of 0, the saved basket has 15.
     */
    public void saveBasket(Basket basket) {
        if (basketStore.getValue() == null) {
            basketStore.onNext(basket);
        } else {
            basket.isDeliveryModeSelected = ((Basket) basketStore.getValue()).isDeliveryModeSelected;
            basket.tipPercentage = ((Basket) basketStore.getValue()).tipPercentage;
            basketStore.onNext(basket);
        }

    }


    /**
     * Sends the basket product, quantity, options, instructions and custom option name to
     * addProductToBasket and stores the basket it returns.
     */
    public void updateItem(BasketProduct product, int quantity, List options, String specialInstructions, String customOptionName) {
        Basket basket = requireBasket();
        Basket updated = repository.addProductToBasket(basket, product, quantity, options, specialInstructions, customOptionName);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }

    /**
     * Delegates with a null custom option name.
     */
    public void addItem(Product product, int quantity, List productOptions, String specialInstructions) {
        addItemDetailed(product, quantity, productOptions, specialInstructions, null);
    }

    public void addItemDetailed(Product product, int quantity, List productOptions, String specialInstructions, String customOptionName) {
        Basket basket = requireBasket();
        Basket updated = repository.addProductWithOptions(basket, product, quantity, productOptions, specialInstructions, customOptionName);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }

    public void addProduct(BasketProduct product, int quantity) {
        Basket basket = requireBasket();
        Basket updated = repository.setProductQuantity(basket, product, quantity);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }

    public void removeProduct(BasketProduct product) {
        Basket basket = requireBasket();
        Basket updated = repository.removeProduct(basket, product);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }

    /**
     * A null list is ignored. Each product is removed in turn, so every removal saves a basket and
     * sends its own BasketUpdated. If one removal throws, the earlier removals stay in place.
     */
    public void removeProducts(List products) {
        if (products != null) {
            for (BasketProduct product : (List<BasketProduct>) products) {
                removeProduct(product);
            }
        }
    }

    /**
     * Throws when no basket is stored; otherwise it returns the repository's item list for that
     * basket.
     */
    public List getItemList() {
        Basket basket = requireBasket();
        return repository.getBasketItems(basket);
    }

    public List getDetailedItems() throws DrabeLioException, JSONException {
        Basket basket = requireBasket();
        return repository.getBasketTransfers(basket);
    }

    /**
     * Unlike reset, it only clears the stored basket and leaves the repository as it is; then it
     * broadcasts BasketDeleted.
     */
    public void deleteBasket() {
        setBasket(null);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketDeleted);
    }

    /**
     * Stores the basket returned by validateBasket. Unlike the other mutators, it sends no
     * broadcast.
     */
    public void clearBasket() throws JSONException {
        Basket basket = requireBasket();
        Basket cleared = repository.validateBasket(basket);
        saveBasket(cleared);
    }

    /**
     * Stores the basket returned by the repository's clearBasket, then broadcasts BasketUpdated.
     */
    public void clearPromotions() {
        Basket basket = requireBasket();
        Basket cleared = repository.clearBasket(basket);
        saveBasket(cleared);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }

    public void applyReward(LoyaltyReward rewardResponse) {
        Basket basket = requireBasket();
        Basket updated = repository.applyLoyaltyReward(basket, rewardResponse);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }

    public void removeReward(LoyaltyReward reward) {
        Basket basket = requireBasket();
        Basket updated = repository.removeLoyaltyReward(basket, reward);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }


    public void setTipAmount(double tipAmount) throws JSONException {
        Basket basket = requireBasket();
        Basket updated = repository.applyTipAmount(basket, tipAmount);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }


    public void setDiscount(double discountAmount) throws JSONException {
        Basket basket = requireBasket();
        Basket updated = repository.applyAmountDiscount(basket, discountAmount);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }

    /**
     * Emits the value without saveBasket's field carry-over. Passing null clears the basket, and
     * the next saveBasket then stores its argument unchanged.
     */
    public void setBasket(Basket basket) {
        basketStore.onNext(basket);
    }

    public void setTimeWanted(BasketTimeWanted timeWanted) {
        Basket basket = requireBasket();
        Basket updated = repository.setTimeWanted(basket, timeWanted);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }

    public Observable observeBasket() {
        return basketStore.asObservable();
    }

    /**
     * The phone number getter and setter go straight to the repository and touch no basket.
     */
    public String getPhoneNumber() {
        return repository.getPhoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        repository.setPhoneNumber(phoneNumber);
    }

    public void setCustomField(BasketCustomField field) throws OloException, JSONException {
        Basket basket = requireBasket();
        Basket updated = repository.setCustomField(basket, field);
        saveBasket(updated);
        BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketUpdated);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
