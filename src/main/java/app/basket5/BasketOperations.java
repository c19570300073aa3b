/*
 * Declares the basket contract: creating a basket for a store or from a recent or favorite order,
 * changing its products, rewards, discount, tip, address, time wanted, payment and custom fields,
 * listing and creating transfers, and validating it. Most mutating methods take a Basket and
 * return a Basket, so callers get the resulting basket back from each call. Because it extends
 * Resettable, each implementation must also supply reset().
 */
package app.basket5;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.olosdk.Exception.OloException;

import app.location2.DeliveryDetails;
import db.DeliveryMode2;

import java.util.List;

import org.json.JSONException;

/*
 * Basket management including setup, item actions, rewards, amounts,
 * recent orders, favorites, and stored value cards.
 */
public interface BasketOperations extends Resettable {
    Basket setPaymentMethod(Basket basket, DeliveryMode2 deliveryMode);
    Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted);
    /**
     * Only these methods declare checked exceptions, so only they can surface DrabeLioException or
     * JSONException to callers.
     */
    List getBasketTransfers(Basket basket) throws DrabeLioException, JSONException;
    /**
     * Returns a BasketTransfer rather than a Basket, and pairs with getBasketTransfers, which
     * returns the transfers for a basket as a raw List.
     */
    BasketTransfer createBasketTransfer(Basket basket, Store store);
    Basket loadStoreBasket(Store store) throws JSONException;

    List getBasketItems(Basket basket);

    String getPhoneNumber();

    /**
     * selectedMods is a raw List, so the compiler does not check its element types; the two String
     * ids travel alongside it.
     */
    Basket addProductToBasket(Basket basket, BasketProduct product, int quantity, List selectedMods, String firstModId, String secondModId);

    Basket setProductQuantity(Basket basket, BasketProduct product, int quantity);

    Basket removeProduct(Basket basket, BasketProduct product);

    Basket clearBasket(Basket basket);

    Basket applyLoyaltyReward(Basket basket, LoyaltyReward reward);
    Basket removeLoyaltyReward(Basket basket, LoyaltyReward reward);
    Basket applyAmountDiscount(Basket basket, double amount) throws JSONException;
    Basket applyTipAmount(Basket basket, double amount) throws JSONException;
    /**
     * Unlike the other apply methods, this returns the StoreValueCard rather than an updated
     * Basket.
     */
    StoreValueCard applyStoreValueCard(Basket basket, StoreValueCard card);

    Basket validateBasket(Basket basket) throws JSONException;
    /**
     * Takes a menu Product rather than a BasketProduct, unlike addProductToBasket, with modifiers
     * as a raw List plus one modifier group id and one option id.
     */
    Basket addProductWithOptions(Basket basket, Product product, int quantity, List modifiers, String modifierGroupId, String modifierOptionId);

    void setPhoneNumber(String phoneNumber);

    Basket updateAddress(Basket basket, DeliveryDetails details);

    Basket setAddress(Basket basket, DeliveryDetails details);

    Basket createBasketForStore(Store store) throws JSONException;

    /**
     * preferUserStore is a boxed Boolean, so an implementation can receive null as well as true or
     * false; basketFromRecentOrder takes the same parameter.
     */
    Basket basketFromFavoriteOrder(FavoriteOrder favoriteOrder, Boolean preferUserStore) throws DrabeLioException, JSONException;

    Basket basketFromRecentOrder(RecentOrder recentOrder, Boolean preferUserStore) throws DrabeLioException, JSONException;

    Basket setCustomField(Basket basket, BasketCustomField basketCustomField) throws OloException, JSONException;
}
