/*
 * Adapts the ordering SDK's static basket calls to the BasketOperations interface and turns each
 * server reply into the app's Basket model. Edits such as tips, products, addresses, times and
 * rewards send the basket's basketId to the SDK and convert the reply with
 * toBasketWithFavorites(basket), so the caller's basket gives context to the new one. Basket
 * creation instead converts with toBasket and a Store. Loyalty methods first find the user's
 * account whose name contains programName, then act through its membership id. Every call runs
 * synchronously: RxJava streams are drained with toBlocking, and tokens come from SessionManager
 * under getProviderId().
 */
package app.basket6;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;
import com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Exception.StoreNotAvailableException;

import app.basket5.BasketOperations;

import app.holder.CollectionUtils;

import app.location2.DeliveryDetails;

import app.order.AppliedReward;
import app.order.BasketSummary;
import app.order.BasketTransferJson;
import app.order.BillingBalance;
import app.order.BillingSchemeJson;
import app.order.ChoiceSelection;
import app.order.CustomFieldValue;
import app.order.DeliveryAddress;
import app.order.FireTime;
import app.order.IntentExtras;
import app.order.Membership;
import app.order.OrderBasket;
import app.order.ProductOrderRequest;
import app.order.RecentOrderJson;
import app.order.UserAccount;

import app.ordering.MenuManager;
import app.ordering.SessionManager;
import app.ordering.StoreManager;

import db.DataSource;
import db.DeliveryMode2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import lombok.SneakyThrows;

import org.json.JSONException;

public class BasketService implements BasketOperations {

    /**
     * Used only by setPhoneNumber and getPhoneNumber; reset sets it back to null, and no basket
     * call in this class reads it.
     */
    private String phoneNumber;
    /**
     * Substring that fetchLoyaltyScheme looks for in loyalty account names to pick the user's
     * program; the match uses String.contains, so it is case-sensitive.
     */
    private String programName;

    public BasketService(String programName) {
        this.programName = programName;
    }

    public BasketService() {
        this("Rewards");
    }

    @Override
    public void reset() {
        phoneNumber = null;
    }

    @Override
    public Basket loadStoreBasket(Store store) throws JSONException {

        // Creates the server basket with a null second argument, whereas createBasketForStore
        // passes the session token there.
        return createBasketWithPhone(store, null);
    }

    @Override
    public Basket createBasketForStore(Store store) throws JSONException {

        // The session token for this provider goes in the second argument of the SDK's
        // createBasket.
        return createBasketWithPhone(store, SessionManager.getInstance().getToken(getProviderId()));
    }

    private Basket createBasketWithPhone(Store store, String phone) throws JSONException {
        // Disclaimers come from the store's items read with OriginalData and are applied before
        // the basket is created, so the store given to toBasket already carries them; the null
        // second argument to toBasket means no favorite order is passed.
        store.applyDisclaimers(StoreManager.getInstance().getStoreItems(store, DataSource.OriginalData));
        return com.seltatix.olosdk.Services.BasketService.createBasket(store.getStoreOrderId(), phone).toBasket(store, null);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Fixed key passed to SessionManager.getToken, so every token lookup in this class uses the
     * same provider session.
     */
    public String getProviderId() {
        return "olo";
    }

    @Override
    public List getBasketItems(Basket basket) {
        // Maps each billing scheme returned for the basket to the app model; toList emits one
        // list, empty when the server returns no schemes, and blocking waits for that single list.
        return (List) rx.Observable.from(com.seltatix.olosdk.Services.BasketService.getBillingSchemes(basket.basketId))
                .map((o) -> ((BillingSchemeJson) o).toBillingScheme())
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<>());
    }

    /**
     * SneakyThrows lets the OloException thrown below leave the method although the signature
     * declares no checked exception.
     */
    @SneakyThrows
    @Override
    public StoreValueCard applyStoreValueCard(Basket basket, StoreValueCard card) {
        // Looks up the basket's billing scheme of the SDK's gift-card type; its id is needed for
        // the balance call and its name for the returned card.
        BillingSchemeJson schemeType = com.seltatix.olosdk.Services.BasketService.getBillingScheme(basket.basketId, com.seltatix.olosdk.Services.BasketService.giftCardType);

        if (schemeType == null) {
            // Code 124 marks a basket that has no gift-card billing scheme.
            throw new OloException("Billing scheme not found", 124);
        }

        // The scheme id is sent as a decimal string, together with the card number and PIN.
        BillingBalance balance = com.seltatix.olosdk.Services.BasketService.retrieveGiftCardBalance(basket.basketId, Long.toString(schemeType.id), card.getCardNumber(), card.getCardPin());

        if (!balance.success) {
            // A failed balance lookup surfaces the server's message with code 125, and no card is
            // returned.
            throw new OloException(balance.message, 125);
        }

        // The result is a new StoreValueCard built from the given one, carrying the scheme's name
        // as card name and the balance reported by the server.
        StoreValueCard giftCard = new StoreValueCard(card);
        giftCard.setCardName(schemeType.name);
        giftCard.setBalance(balance.balance);
        return giftCard;
    }

    @Override
    public BasketTransfer createBasketTransfer(Basket basket, Store newStore) {
        // The new store's items are read before the transfer call, but applied as disclaimers only
        // after it returns, so a failing transfer leaves newStore without them.
        List storeItems = StoreManager.getInstance().getStoreItems(newStore, DataSource.OriginalData);

        BasketTransferJson transferJson = com.seltatix.olosdk.Services.BasketService.transferBasket(basket.basketId, newStore.getStoreOrderId());
        newStore.applyDisclaimers(storeItems);
        // Mutates the caller's basket to point at the new store before conversion, so
        // toBasketTransfer works from a basket already tied to newStore.
        basket.store = newStore;
        return transferJson.toBasketTransfer(basket);
    }

    @Override
    public Basket applyTipAmount(Basket basket, double amount) throws JSONException {
        // Sends amount as the basket's tip and converts the reply against the given basket.
        return com.seltatix.olosdk.Services.BasketService.setTip(basket.basketId, amount).toBasketWithFavorites(basket);
    }

    @Override
    public Basket applyAmountDiscount(Basket oloBasket, double discount) throws JSONException {

        // The value is stored as the local basket's tip first and that tip is then sent, so the
        // caller's basket holds the new value even if the server call throws;
        // createBasketFromRecent passes 0.0 here to zero a carried-over tip.
        oloBasket.setTip(discount);
        return com.seltatix.olosdk.Services.BasketService.setTip(oloBasket.basketId, oloBasket.tip).toBasketWithFavorites(oloBasket);
    }

    @Override
    public List getBasketTransfers(Basket basket) throws DrabeLioException, JSONException {
        String token = SessionManager.getInstance().getToken(getProviderId());
        // Resolves the user's loyalty account for this basket; fetchLoyaltyScheme throws when no
        // account name contains programName.
        UserAccount account = fetchLoyaltyScheme(basket.basketId, token);
        Membership membership = account.membership;

        // Without a membership there is no membership id to query rewards with.
        if (membership == null) {
            throw new DrabeLioException("Invalid loyalty scheme membership");
        }

        // Returns the rewards that qualify for this basket under the membership, unwrapping each
        // entry with getReward; the list is empty when none qualify.
        return (List) rx.Observable.from(com.seltatix.olosdk.Services.BasketService.getQualifyingRewards(basket.basketId, membership.membershipId, token))
                .map((o) -> ((AppliedReward) o).getReward())
                .toList()
                .toBlocking()
                .singleOrDefault(new ArrayList<>());
    }

    /**
     * SneakyThrows lets the DrabeLioException thrown below leave the method without a throws
     * clause.
     */
    @SneakyThrows
    @Override
    public Basket applyLoyaltyReward(Basket basket, LoyaltyReward reward) {
        String token = SessionManager.getInstance().getToken(getProviderId());
        UserAccount account = fetchLoyaltyScheme(basket.basketId, token);

        Membership membership = account.membership;

        if (membership == null) {
            throw new DrabeLioException("Invalid loyalty scheme membership");
        }

        // This check runs before the removal, so existing rewards stay when the reference is
        // missing.
        if (reward.getReference() == null) {
            throw new DrabeLioException("Loyalty reward is missing reference ID");
        }

        // Each reward listed on the basket is removed on the server one by one before the new one
        // is added; the baskets those calls return are dropped, and the result comes from the add
        // call. Example: with two rewards applied, two removal calls run, then one add call.
        List<LoyaltyReward> appliedRewards = basket.appliedRewards;
        if (appliedRewards != null) {
            for (LoyaltyReward r : appliedRewards) { // Remove existing
                removeLoyaltyReward(basket, r);
            }
        }

        // Adds the reward by its reference under the membership id, whereas removeLoyaltyReward
        // removes by getRewardId.
        return com.seltatix.olosdk.Services.BasketService.addLoyaltyReference(basket.basketId, membership.membershipId, reward.getReference()).toBasketWithFavorites(basket);
    }

    @Override
    public Basket removeLoyaltyReward(Basket basket, LoyaltyReward reward) {
        return com.seltatix.olosdk.Services.BasketService.removeLoyaltyReference(basket.basketId, reward.getRewardId()).toBasketWithFavorites(basket);
    }


    @Override
    public Basket setCustomField(Basket basket, BasketCustomField customField) throws OloException, JSONException {
        // Copies every property of the app's custom field into the SDK value, including the
        // validation regex; this method does not check the value against it.
        CustomFieldValue field = new CustomFieldValue(customField.getId(), customField.isRequired(), customField.getLabel(), customField.getScope(), customField.getValidationRegex(), customField.getValue());

        OrderBasket orderBasket = com.seltatix.olosdk.Services.BasketService.setCustomField(basket.basketId, field);

        if (orderBasket == null) {
            // A null server reply is reported with code 126.
            throw new OloException("No custom fields to set", 126);
        }

        return orderBasket.toBasketWithFavorites(basket);
    }

    @Override
    public Basket basketFromFavoriteOrder(FavoriteOrder order, Boolean isInAppRedirect) throws DrabeLioException, JSONException {
        return createBasketFromFavorite(order, isInAppRedirect);
    }

    private Basket createBasketFromFavorite(FavoriteOrder order, Boolean isInAppRedirect) throws DrabeLioException, JSONException {
        // The favorite's store is looked up with OriginalData and must exist and be available,
        // otherwise validate throws before any basket is created.
        Store store = validate(StoreManager.getInstance().getStoreForFavorite(order, DataSource.OriginalData));
        store.applyDisclaimers(StoreManager.getInstance().getStoreItems(store, DataSource.OriginalData));
        // The store's menu is requested before the basket is created; its return value is not used
        // here.
        MenuManager.getInstance().getMenu(store);
        IntentExtras intentExtras = new IntentExtras();
        // Only favoriteOrderId is set on the extras, so that id is all the SDK call receives about
        // the favorite besides the token and redirect flag.
        intentExtras.favoriteOrderId = order.favoriteOrderId;
        // The favorite is handed to toBasket here, whereas the store and recent-order paths pass
        // null in that place.
        return com.seltatix.olosdk.Services.BasketService.createBasketFromFavorite(intentExtras, SessionManager.getInstance().getToken(getProviderId()), isInAppRedirect)
                .toBasket(store, order);
    }

    @Override
    public Basket basketFromRecentOrder(RecentOrder recentOrder, Boolean isInAppRedirect) throws DrabeLioException, JSONException {
        return createBasketFromRecent(recentOrder, isInAppRedirect);
    }

    private Basket createBasketFromRecent(RecentOrder recentOrder, Boolean isInAppRedirect) throws DrabeLioException, JSONException {
        // Unlike the favorite path, the store comes from CachedData, while its items are still
        // read with OriginalData.
        Store store = validate(StoreManager.getInstance().getStoreForRecent(recentOrder, DataSource.CachedData));
        store.applyDisclaimers(StoreManager.getInstance().getStoreItems(store, DataSource.OriginalData));
        MenuManager.getInstance().getMenu(store);

        RecentOrderJson recentOrderV1 = new RecentOrderJson();
        // Only orderId is set on the request object passed to the SDK.
        recentOrderV1.orderId = recentOrder.orderId;
        Basket basket = com.seltatix.olosdk.Services.BasketService.createBasketFromOrderWithOptions(recentOrderV1, SessionManager.getInstance().getToken(getProviderId()), isInAppRedirect)
                .toBasket(store, null);

        // A tip carried over from the old order is reset. Example: a rebuilt basket with allowsTip
        // true and tip 3.5 goes through applyAmountDiscount(basket, 0.0), which sends a tip of 0;
        // with allowsTip false, the returned tip is kept.
        if (basket.allowsTip && basket.tip > 0) {
            basket = applyAmountDiscount(basket, 0.0);
        }

        return basket;
    }

    @Override
    public Basket validateBasket(Basket basket) throws JSONException {
        // Validation runs before the basket is fetched again, so the returned basket reflects
        // server state after validation; the summary's readyTime becomes its lastValidationResult.
        BasketSummary basketSummary = com.seltatix.olosdk.Services.BasketService.validateBasket(basket.basketId);

        com.seltatix.DrabeLioCoreSDK.Models.Basket refreshedBasket = com.seltatix.olosdk.Services.BasketService.getBasket(basket.basketId).toBasketWithFavorites(basket);
        refreshedBasket.lastValidationResult = new BasketValidationResult(basketSummary.readyTime);
        return refreshedBasket;
    }

    @Override
    public Basket addProductWithOptions(Basket basket, Product product, int quantity, List modifiers, String instructions, String recipient) {
        // A new line is added by catalog product id through addProducts; the third argument is
        // null, and buildModifiers flattens the modifier tree into choices.
        ProductOrderRequest orderRequest = new ProductOrderRequest(product.getProductId(), quantity, null, instructions, recipient, buildModifiers(modifiers));
        orderRequest.customData = product.customData;
        return com.seltatix.olosdk.Services.BasketService.addProducts(basket.basketId,
                new ProductOrderRequest[]{orderRequest}
        ).toBasketWithFavorites(basket);
    }

    @Override
    public Basket addProductToBasket(Basket basket, BasketProduct basketProduct, int quantity, List modifiers, String instructions, String recipient) {
        // An existing line is addressed by basketProductId and sent through updateProducts with
        // the quantity, instructions, recipient and choices passed in.
        ProductOrderRequest productOrderRequest = new ProductOrderRequest(
                basketProduct.basketProductId,
                quantity,
                null,
                instructions,
                recipient,
                buildModifiers(modifiers));
        productOrderRequest.customData = basketProduct.customData;
        return com.seltatix.olosdk.Services.BasketService.updateProducts(basket.basketId,
                new ProductOrderRequest[]{productOrderRequest}
        ).toBasketWithFavorites(basket);
    }

    @Override
    public Basket setProductQuantity(Basket basket, BasketProduct basketProduct, int quantity) {
        // Only the quantity is new: the line's own instructions, recipient name and existing
        // choices are resent as they are, so the update carries them along.
        ProductOrderRequest productOrderRequest = new ProductOrderRequest(
                basketProduct.basketProductId,
                quantity,
                null,
                basketProduct.specialInstructions,
                basketProduct.recipientName,

                basketProduct.choices);
        productOrderRequest.customData = basketProduct.customData;
        return com.seltatix.olosdk.Services.BasketService.updateProducts(basket.basketId,
                new ProductOrderRequest[]{productOrderRequest}
        ).toBasketWithFavorites(basket);
    }

    @Override
    public Basket removeProduct(Basket basket, BasketProduct basketProduct) {
        // Deletes the line by basketProductId and converts the server's reply.
        return com.seltatix.olosdk.Services.BasketService.deleteProduct(basket.basketId, basketProduct.basketProductId).toBasketWithFavorites(basket);
    }

    @Override
    public Basket updateAddress(Basket basket, DeliveryDetails deliveryDetails) {
        // updateAddress sets the dispatch address, whereas setAddress below sets the delivery
        // address; both wrap the details in a DeliveryAddress.
        return com.seltatix.olosdk.Services.BasketService.setDispatchAddress(basket.basketId, new DeliveryAddress(deliveryDetails)).toBasketWithFavorites(basket);
    }

    @Override
    public Basket setAddress(Basket basket, DeliveryDetails deliveryDetails) {
        return com.seltatix.olosdk.Services.BasketService.setDeliveryAddress(basket.basketId, new DeliveryAddress(deliveryDetails)).toBasketWithFavorites(basket);
    }

    @Override
    public Basket clearBasket(Basket basket) {
        // Sends only the clear-time-wanted request for this basket.
        return com.seltatix.olosdk.Services.BasketService.clearTimeWanted(basket.basketId).toBasketWithFavorites(basket);
    }

    @Override
    public Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted) {
        // Copies the manual-fire flag and the date and time fields into the request one to one.
        FireTime fireTime = new FireTime(timeWanted.isManualFire, timeWanted.year, timeWanted.month, timeWanted.day, timeWanted.hour, timeWanted.minute);
        return com.seltatix.olosdk.Services.BasketService.setTimeWanted(basket.basketId, fireTime).toBasketWithFavorites(basket);
    }

    @Override
    public Basket setPaymentMethod(Basket basket, DeliveryMode2 paymentMode) {
        // Sends the mode's val as the basket's delivery mode.
        return com.seltatix.olosdk.Services.BasketService.setDeliveryMode(basket.basketId, paymentMode.val).toBasketWithFavorites(basket);
    }

    /**
     * Rejects a null store with DrabeLioException and an unavailable one with
     * StoreNotAvailableException.
     */
    private Store validate(Store store) throws DrabeLioException {
        if (store == null) {
            throw new DrabeLioException("Store not found.");
        }
        if (!store.isAvailable()) {
            throw new StoreNotAvailableException(store);
        }
        return store;
    }

    /**
     * Static reader of programName, called from the filter lambda in fetchLoyaltyScheme.
     */
    private static String getProgramName(BasketService basketService) {
        return basketService.programName;
    }

    // Helpers

    private ChoiceSelection[] buildModifiers(List<ProductModifierSelected> productModifiers) {
        HashMap<Long, ChoiceSelection> map = new HashMap<>();
        // For a top-level modifier with children, its nested selections are flattened first and
        // stored keyed by choiceId; the modifier itself is put afterwards keyed by modifierId.
        // When keys collide the later entry wins, so each key appears once. Example: a modifier
        // with two nested selections of distinct keys yields three entries. The array's order
        // follows HashMap iteration, not input order.
        for (ProductModifierSelected pm : productModifiers) {
            if (pm.productModifier.hasChildren()) {
                map.putAll(
                        CollectionUtils.associatePairs(
                                collectModifiers(pm.productModifier.modifierCategories),
                                (Function1<ChoiceSelection, Pair<Long, ChoiceSelection>>) choice -> new Pair<>(choice.choiceId, choice)
                        )
                );
            }
            map.put(pm.productModifier.modifierId, new ChoiceSelection(pm.productModifier.modifierId, pm.quantity, null));
        }
        // The array is sized from the map, so keys collapsed above are not counted.
        return map.values().toArray(new ChoiceSelection[map.size()]);
    }

    private List collectModifiers(List<ProductModifierCategory> productModifierCategories) {
        // Walks the categories depth first: a modifier's descendants are appended before the
        // modifier itself, every selected modifier in every category is included, and duplicates
        // are kept here for buildModifiers to collapse by key.
        List<ChoiceSelection> array = new ArrayList<>();
        for (ProductModifierCategory modifierCategory : productModifierCategories) {
            for (ProductModifierSelected productModifier : modifierCategory.getSelectedModifiers()) {
                if (productModifier.productModifier.hasChildren()) {
                    array.addAll(collectModifiers(productModifier.productModifier.modifierCategories));
                }
                array.add(new ChoiceSelection(productModifier.productModifier.modifierId, productModifier.quantity, null));
            }
        }
        return array;
    }

    private UserAccount fetchLoyaltyScheme(String basketId, String token) throws DrabeLioException, JSONException {

        // Takes the first loyalty account, in the server's order, whose name contains programName;
        // firstOrDefault(null) turns no match into the exception below.
        UserAccount first = (UserAccount) rx.Observable.from(com.seltatix.olosdk.Services.BasketService.getLoyaltySchemes(basketId, token))
                .filter((account) -> ((UserAccount) account).name.contains(getProgramName(this)))
                .toBlocking()
                .firstOrDefault(null);

        if (first == null) {
            throw new DrabeLioException("No loyalty scheme found");
        }
        return first;
    }
}
