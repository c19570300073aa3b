/*
 * Builds the navigation requests that screens pass to the androidx Navigation controller. Each
 * static factory returns either an ActionOnlyNavDirections that carries only an action id, or a
 * fresh instance of one of the nested action classes. Each nested class collects caller values
 * through chained setters into a private HashMap. On each call to getArguments it copies that map
 * into a new Bundle, writing every key it knows of. equals and hashCode read the map and not the
 * Bundle: they compare whether a key was set as well as its value, and then the action id.
 * Instances share no state, and the only ordering the code relies on is that setters run before
 * getArguments or the getters read the map.
 */
package resources;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.stock.views.change.ChangeStoreFrom;
import com.seltatix.apps.stock.views.order.OrderPage;
import com.seltatix.apps.stock.views.order.delivery.ParcelableDeliveryAddress;
import com.seltatix.apps.stock.views.store.StoreWrapper;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Entry points for this graph's navigation actions. Every call returns a new object, so setter
 * chains on one result never touch another. Actions that take no arguments are built through ActionOnlyNavDirections
 * from the id alone. Actions with arguments get their own nested class, whose getArguments
 * supplies a default for every key the caller left unset.
 */
public abstract class NavGraphDirections {
  /**
   * The returned object holds ResourceIds.actionHome and nothing else, so its getArguments yields
   * an empty Bundle and there is nothing to configure before navigating.
   */
  public static NavDirections toHomeAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionHome);
  }

  public static NavDirections toCartAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionCart);
  }

  /**
   * The map starts empty, so unless setFromMenu or setFrom is called, the destination receives
   * fromMenu=false and from=ChangeStoreFrom.MENU.
   */
  public static ChangeBasketStoreAction toChangeBasketStore() {
    return new ChangeBasketStoreAction();
  }

  /**
   * Without setIsProceedToCheckout the destination receives isProceedToCheckout=false.
   */
  public static ChangeBasketTimeAction toChangeBasketTime() {
    return new ChangeBasketTimeAction();
  }

  /**
   * Without setters the destination receives from=ChangeStoreFrom.MENU and a null deliveryAddress.
   */
  public static ChangeToDeliveryAction toChangeToDelivery() {
    return new ChangeToDeliveryAction();
  }

  /**
   * Without setRewardId the destination receives rewardId as the empty string.
   */
  public static DashboardFuelAction toDashboardFuel() {
    return new DashboardFuelAction();
  }

  public static NavDirections toSettingsAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionSettings);
  }

  public static DashboardWashAction toDashboardWash() {
    return new DashboardWashAction();
  }

  public static NavDirections toWashAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionWash);
  }

  public static NavDirections toTipsAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionTips);
  }

  public static NavDirections toRewardsAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionRewards);
  }

  public static NavDirections toProfileAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionProfile);
  }

  /**
   * Only rewardId, productSlug and categorySlug have fallbacks that callers can skip safely in
   * getArguments; getProductChainId, equals, hashCode and toString also read productChainId, so
   * callers should call setProductChainId on the result before using those.
   */
  public static StartOrderAction toStartOrder() {
    return new StartOrderAction();
  }

  /**
   * Each of the six keys that StoreDetailsAction sends falls back to its own default when unset;
   * see its getArguments.
   */
  public static StoreDetailsAction toStoreDetails() {
    return new StoreDetailsAction();
  }

  public static NavDirections toHelpAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionHelp);
  }

  /**
   * Without setPage the destination receives OrderPage.Unspecified.
   */
  public static OrdersAction toOrders() {
    return new OrdersAction();
  }

  public static NavDirections toPaymentAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionPayment);
  }

  public static NavDirections toAccountAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionAccount);
  }

  public static NavDirections toMenuAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionMenu);
  }

  public static NavDirections toLocationAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionLocation);
  }

  /**
   * Without setExpandSheet the destination receives expandSheet=false.
   */
  public static ScanInStoreAction toScanInStore() {
    return new ScanInStoreAction();
  }

  public static NavDirections toOffersAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionOffers);
  }

  public static NavDirections toCheckoutAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionCheckout);
  }

  public static NavDirections toBasketAction() {
    return new ActionOnlyNavDirections(ResourceIds.actionBasket);
  }

  /**
   * Sends one string argument, rewardId, with the action id
   * ResourceIds.navActionGlobalDashboardFuel.
   */
  public static class DashboardFuelAction implements NavDirections {
    /**
     * Holds only the keys a setter wrote. Whether a key is present matters in two places:
     * getArguments substitutes a default only for absent keys, and equals treats set and unset as
     * different.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the enclosing class's static factories.
     */
    private DashboardFuelAction() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.navActionGlobalDashboardFuel;
    }

    @NonNull
    public DashboardFuelAction setRewardId(@NonNull String rewardId) {
      // androidx @NonNull is not checked at runtime, so this explicit test turns a null from a
      // Java caller into IllegalArgumentException before it can reach the map.
      if (rewardId == null) {
        throw new IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.");
      }
      // A second call overwrites the first value, because the map keeps one entry per key.
      this.arguments.put("rewardId", rewardId);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact class match means an action of any other nested class, even with the same
      // argument values, is rejected here before any field is compared.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DashboardFuelAction that = (DashboardFuelAction) object;
      // An action whose rewardId was set to "" and one never set both produce a Bundle holding "",
      // yet they fail this presence test and compare unequal.
      if (arguments.containsKey("rewardId") != that.arguments.containsKey("rewardId")) {
        return false;
      }
      // A null-tolerant comparison, because getRewardId yields null for a key that was never set.
      if (getRewardId() != null ? !getRewardId().equals(that.getRewardId()) : that.getRewardId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made afterwards do not reach a Bundle
      // already handed out.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("rewardId")) {
        String rewardId = (String) arguments.get("rewardId");
        __outArguments.putString("rewardId", rewardId);
      } else {
        // An unset rewardId is written as the empty string, so the receiving side always finds a
        // String under this key.
        __outArguments.putString("rewardId", "");
      }
      return __outArguments;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked number: with rewardId unset the string term is 0, so the result is 31 * 31 + getActionId(),
      // i.e. 961 + getActionId().
      result = 31 * result + (getRewardId() != null ? getRewardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRewardId() {
      // Reads the raw map, so it returns null when setRewardId was never called, unlike
      // getArguments, which writes "".
      return (String) arguments.get("rewardId");
    }

    @Override
    @NonNull
    public String toString() {
      // For a fresh action this prints rewardId=null, since string concatenation renders the
      // missing value as null.
      return "NavActionGlobalDashboardFuel(actionId=" + getActionId() + "){" +
          "rewardId=" + getRewardId() +
          "}";
    }
  }

  /**
   * Same shape and rules as DashboardFuelAction. Only the id returned by getActionId() differs, so the two
   * never compare equal.
   */
  public static class DashboardWashAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private DashboardWashAction() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.navActionGlobalDashboardWash;
    }

    @NonNull
    public DashboardWashAction setRewardId(@NonNull String rewardId) {
      // Same runtime null guard as in the fuel action's setter.
      if (rewardId == null) {
        throw new IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardId", rewardId);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DashboardWashAction that = (DashboardWashAction) object;
      // As in the fuel action, setting "" and leaving rewardId unset give the same Bundle but
      // compare unequal here.
      if (arguments.containsKey("rewardId") != that.arguments.containsKey("rewardId")) {
        return false;
      }
      if (getRewardId() != null ? !getRewardId().equals(that.getRewardId()) : that.getRewardId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("rewardId")) {
        String rewardId = (String) arguments.get("rewardId");
        __outArguments.putString("rewardId", rewardId);
      } else {
        // Unset rewardId falls back to the empty string.
        __outArguments.putString("rewardId", "");
      }
      return __outArguments;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With rewardId "" the string term is "".hashCode(), which is 0, so an action set to "" has
      // the same hash as an unset one, 961 + getActionId(). This is allowed, since equal hashes
      // need not mean equal objects.
      result = 31 * result + (getRewardId() != null ? getRewardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRewardId() {
      return (String) arguments.get("rewardId");
    }

    @Override
    @NonNull
    public String toString() {
      return "NavActionGlobalDashboardWash(actionId=" + getActionId() + "){" +
          "rewardId=" + getRewardId() +
          "}";
    }
  }

  /**
   * Sends six keys with the action id ResourceIds.navActionGlobalStoreDetails. storeId and
   * storeNumber are read from the same map, but no method in this class writes them, so they
   * always reach the Bundle as empty strings and always read back as null.
   */
  public static class StoreDetailsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private StoreDetailsAction() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.navActionGlobalStoreDetails;
    }

    @NonNull
    public StoreDetailsAction setStoreWrapper(@Nullable StoreWrapper storeWrapper) {
      // Null is accepted and stored as a present key, so setStoreWrapper(null) differs from never
      // calling it in equals, even though both hash the same and both put a null under
      // storeWrapper in the Bundle.
      this.arguments.put("storeWrapper", storeWrapper);
      return this;
    }

    @NonNull
    public StoreDetailsAction setDeliveryAddress(@Nullable ParcelableDeliveryAddress deliveryAddress) {
      // Same rule as setStoreWrapper: a stored null still counts as set.
      this.arguments.put("deliveryAddress", deliveryAddress);
      return this;
    }

    @NonNull
    public StoreDetailsAction setIsSelecting(boolean isSelecting) {
      // The flag is boxed into the map as a Boolean. isSelecting reads it back only after checking
      // that the key exists.
      this.arguments.put("isSelecting", isSelecting);
      return this;
    }

    @NonNull
    public StoreDetailsAction setFrom(@NonNull ChangeStoreFrom from) {
      // Unlike the two nullable setters above, from refuses null, so a present from key always
      // holds a non-null ChangeStoreFrom.
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      StoreDetailsAction that = (StoreDetailsAction) object;
      // Each argument is checked for presence and then for value, in the same order as
      // getArguments writes them; getActionId() is compared last.
      if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
        return false;
      }
      if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
        return false;
      }
      if (arguments.containsKey("storeNumber") != that.arguments.containsKey("storeNumber")) {
        return false;
      }
      if (getStoreNumber() != null ? !getStoreNumber().equals(that.getStoreNumber()) : that.getStoreNumber() != null) {
        return false;
      }
      if (arguments.containsKey("storeWrapper") != that.arguments.containsKey("storeWrapper")) {
        return false;
      }
      if (getStoreWrapper() != null ? !getStoreWrapper().equals(that.getStoreWrapper()) : that.getStoreWrapper() != null) {
        return false;
      }
      if (arguments.containsKey("deliveryAddress") != that.arguments.containsKey("deliveryAddress")) {
        return false;
      }
      if (getDeliveryAddress() != null ? !getDeliveryAddress().equals(that.getDeliveryAddress()) : that.getDeliveryAddress() != null) {
        return false;
      }
      if (arguments.containsKey("isSelecting") != that.arguments.containsKey("isSelecting")) {
        return false;
      }
      // isSelecting reads an unset key as false. The presence test just above has already
      // separated an unset key from one set to false.
      if (isSelecting() != that.isSelecting()) {
        return false;
      }
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      // An unset from reads as null on both sides, so two actions without setFrom pass this test.
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all six keys on every call, using these defaults: "" for storeId and storeNumber,
      // null for storeWrapper and deliveryAddress, false for isSelecting, and ChangeStoreFrom.MENU
      // for from.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("storeId")) {
        String storeId = (String) arguments.get("storeId");
        __outArguments.putString("storeId", storeId);
      } else {
        __outArguments.putString("storeId", "");
      }
      if (arguments.containsKey("storeNumber")) {
        String storeNumber = (String) arguments.get("storeNumber");
        __outArguments.putString("storeNumber", storeNumber);
      } else {
        __outArguments.putString("storeNumber", "");
      }
      if (arguments.containsKey("storeWrapper")) {
        StoreWrapper storeWrapper = (StoreWrapper) arguments.get("storeWrapper");
        // The Bundle method is chosen from the declared class, not from the runtime object.
        // Parcelable is tried first, so a type that implements both interfaces is stored as
        // Parcelable. A null value also takes this branch, because Class.cast accepts null.
        if (Parcelable.class.isAssignableFrom(StoreWrapper.class) || storeWrapper == null) {
          __outArguments.putParcelable("storeWrapper", (Parcelable) Parcelable.class.cast(storeWrapper));
        } else if (Serializable.class.isAssignableFrom(StoreWrapper.class)) {
          __outArguments.putSerializable("storeWrapper", (Serializable) Serializable.class.cast(storeWrapper));
        } else {
          // Reached only when StoreWrapper implements neither interface and the value is non-null;
          // in that case the whole getArguments call fails.
          throw new UnsupportedOperationException(StoreWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent wrapper is still written, as an explicit null, so the receiver always finds
        // the key.
        __outArguments.putSerializable("storeWrapper", null);
      }
      if (arguments.containsKey("deliveryAddress")) {
        ParcelableDeliveryAddress deliveryAddress = (ParcelableDeliveryAddress) arguments.get("deliveryAddress");
        // Same dispatch as for storeWrapper; a deliveryAddress stored as null goes through
        // putParcelable with null.
        if (Parcelable.class.isAssignableFrom(ParcelableDeliveryAddress.class) || deliveryAddress == null) {
          __outArguments.putParcelable("deliveryAddress", (Parcelable) Parcelable.class.cast(deliveryAddress));
        } else if (Serializable.class.isAssignableFrom(ParcelableDeliveryAddress.class)) {
          __outArguments.putSerializable("deliveryAddress", (Serializable) Serializable.class.cast(deliveryAddress));
        } else {
          throw new UnsupportedOperationException(ParcelableDeliveryAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("deliveryAddress", null);
      }
      if (arguments.containsKey("isSelecting")) {
        // Unboxes a Boolean that setIsSelecting is the only writer of, so the stored value is
        // never null.
        boolean isSelecting = (boolean) arguments.get("isSelecting");
        __outArguments.putBoolean("isSelecting", isSelecting);
      } else {
        __outArguments.putBoolean("isSelecting", false);
      }
      if (arguments.containsKey("from")) {
        ChangeStoreFrom from = (ChangeStoreFrom) arguments.get("from");
        // from cannot be null here because setFrom rejects null, so the branch taken depends only
        // on how ChangeStoreFrom is declared.
        if (Parcelable.class.isAssignableFrom(ChangeStoreFrom.class) || from == null) {
          __outArguments.putParcelable("from", (Parcelable) Parcelable.class.cast(from));
        } else if (Serializable.class.isAssignableFrom(ChangeStoreFrom.class)) {
          __outArguments.putSerializable("from", (Serializable) Serializable.class.cast(from));
        } else {
          throw new UnsupportedOperationException(ChangeStoreFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Passing ChangeStoreFrom.MENU to putSerializable compiles only because ChangeStoreFrom is
        // Serializable, so this default is stored through Java serialization.
        __outArguments.putSerializable("from", ChangeStoreFrom.MENU);
      }
      return __outArguments;
    }

    @Override
    public int hashCode() {
      // Mixes the same fields that equals checks, in the same order, so equal actions hash
      // equally. Worked number: on a fresh action all six terms are 0, so the result is 31^7 +
      // getActionId(), which in 32-bit arithmetic is 1742810335 + getActionId().
      int result = 1;
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getStoreNumber() != null ? getStoreNumber().hashCode() : 0);
      // Key presence itself is not hashed, so a wrapper set to null and an unset wrapper
      // contribute the same 0.
      result = 31 * result + (getStoreWrapper() != null ? getStoreWrapper().hashCode() : 0);
      result = 31 * result + (getDeliveryAddress() != null ? getDeliveryAddress().hashCode() : 0);
      // A flag set to true adds 1; false and unset both add 0.
      result = 31 * result + (isSelecting() ? 1 : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoreId() {
      // Returns null here, while getArguments sends "" for the same key.
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoreNumber() {
      return (String) arguments.get("storeNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public StoreWrapper getStoreWrapper() {
      // Null both when the wrapper was never set and when it was set to null; only equals can tell
      // these apart, by checking the key.
      return (StoreWrapper) arguments.get("storeWrapper");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ParcelableDeliveryAddress getDeliveryAddress() {
      return (ParcelableDeliveryAddress) arguments.get("deliveryAddress");
    }

    @SuppressWarnings("unchecked")
    public boolean isSelecting() {
      // The && stops before unboxing when the key is missing, so an unset flag reads as false
      // instead of throwing.
      return arguments.containsKey("isSelecting") && (boolean) arguments.get("isSelecting");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeStoreFrom getFrom() {
      // Null until setFrom is called, whereas getArguments falls back to ChangeStoreFrom.MENU.
      return (ChangeStoreFrom) arguments.get("from");
    }

    @Override
    @NonNull
    public String toString() {
      // Prints the raw map view, so unset fields appear as null or false, not as the defaults
      // getArguments would send.
      return "NavActionGlobalStoreDetails(actionId=" + getActionId() + "){" +
          "storeId=" + getStoreId() +
          ", storeNumber=" + getStoreNumber() +
          ", storeWrapper=" + getStoreWrapper() +
          ", deliveryAddress=" + getDeliveryAddress() +
          ", isSelecting=" + isSelecting() +
          ", from=" + getFrom() +
          "}";
    }
  }

  /**
   * Sends a boolean fromMenu and a ChangeStoreFrom from with the action id
   * ResourceIds.navActionGlobalChangeBasketStore. The two are set and defaulted independently, and
   * nothing here keeps them consistent with each other.
   */
  public static class ChangeBasketStoreAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ChangeBasketStoreAction() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.navActionGlobalChangeBasketStore;
    }

    @NonNull
    public ChangeBasketStoreAction setFromMenu(boolean fromMenu) {
      // Boxed into the map; isFromMenu guards the unboxing with a presence check.
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    @NonNull
    public ChangeBasketStoreAction setFrom(@NonNull ChangeStoreFrom from) {
      // Null is refused, so a stored from is always non-null.
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ChangeBasketStoreAction that = (ChangeBasketStoreAction) object;
      // An action with setFromMenu(false) and one never given fromMenu send the same false, but
      // this presence test separates them.
      if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
        return false;
      }
      if (isFromMenu() != that.isFromMenu()) {
        return false;
      }
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __outArguments.putBoolean("fromMenu", fromMenu);
      } else {
        // An unset fromMenu is sent as false.
        __outArguments.putBoolean("fromMenu", false);
      }
      if (arguments.containsKey("from")) {
        ChangeStoreFrom from = (ChangeStoreFrom) arguments.get("from");
        // setFrom refuses null, so from is non-null here and the branch depends only on
        // ChangeStoreFrom's declared interfaces.
        if (Parcelable.class.isAssignableFrom(ChangeStoreFrom.class) || from == null) {
          __outArguments.putParcelable("from", (Parcelable) Parcelable.class.cast(from));
        } else if (Serializable.class.isAssignableFrom(ChangeStoreFrom.class)) {
          __outArguments.putSerializable("from", (Serializable) Serializable.class.cast(from));
        } else {
          throw new UnsupportedOperationException(ChangeStoreFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The same MENU default that the store-details and delivery actions use when from is
        // unset.
        __outArguments.putSerializable("from", ChangeStoreFrom.MENU);
      }
      return __outArguments;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked number: on a fresh action the fromMenu term is 0 and from is null, so result goes
      // 1, 31, 961 and ends at 29791 + getActionId().
      result = 31 * result + (isFromMenu() ? 1 : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromMenu() {
      // Returns false for an unset key rather than unboxing a missing value.
      return arguments.containsKey("fromMenu") && (boolean) arguments.get("fromMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeStoreFrom getFrom() {
      // Null until setFrom has been called; getArguments sends MENU in that case.
      return (ChangeStoreFrom) arguments.get("from");
    }

    @Override
    @NonNull
    public String toString() {
      return "NavActionGlobalChangeBasketStore(actionId=" + getActionId() + "){" +
          "fromMenu=" + isFromMenu() +
          ", from=" + getFrom() +
          "}";
    }
  }

  /**
   * Sends a single boolean, isProceedToCheckout, with the action id
   * ResourceIds.navActionGlobalChangeBasketTime.
   */
  public static class ChangeBasketTimeAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ChangeBasketTimeAction() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.navActionGlobalChangeBasketTime;
    }

    @NonNull
    public ChangeBasketTimeAction setIsProceedToCheckout(boolean isProceedToCheckout) {
      // Boxed into the map; a later call replaces the earlier value.
      this.arguments.put("isProceedToCheckout", isProceedToCheckout);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ChangeBasketTimeAction that = (ChangeBasketTimeAction) object;
      // Presence is compared first, so setIsProceedToCheckout(false) and an untouched action are
      // unequal although both send false.
      if (arguments.containsKey("isProceedToCheckout") != that.arguments.containsKey("isProceedToCheckout")) {
        return false;
      }
      if (isProceedToCheckout() != that.isProceedToCheckout()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("isProceedToCheckout")) {
        boolean isProceedToCheckout = (boolean) arguments.get("isProceedToCheckout");
        __outArguments.putBoolean("isProceedToCheckout", isProceedToCheckout);
      } else {
        // An unset flag is sent as false.
        __outArguments.putBoolean("isProceedToCheckout", false);
      }
      return __outArguments;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked numbers: unset or false gives 31 after this step and 961 + getActionId() at the
      // end; true gives 32 and then 992 + getActionId().
      result = 31 * result + (isProceedToCheckout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public boolean isProceedToCheckout() {
      // The presence test keeps a missing key from being unboxed, so unset reads as false.
      return arguments.containsKey("isProceedToCheckout") && (boolean) arguments.get("isProceedToCheckout");
    }

    @Override
    @NonNull
    public String toString() {
      return "NavActionGlobalChangeBasketTime(actionId=" + getActionId() + "){" +
          "isProceedToCheckout=" + isProceedToCheckout() +
          "}";
    }
  }

  /**
   * Sends a ChangeStoreFrom from and a nullable deliveryAddress with the action id
   * ResourceIds.navActionGlobalChangeToDelivery.
   */
  public static class ChangeToDeliveryAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ChangeToDeliveryAction() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.navActionGlobalChangeToDelivery;
    }

    @NonNull
    public ChangeToDeliveryAction setFrom(@NonNull ChangeStoreFrom from) {
      // from refuses null; deliveryAddress below accepts it.
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ChangeToDeliveryAction setDeliveryAddress(@Nullable ParcelableDeliveryAddress deliveryAddress) {
      // A stored null counts as set in equals but sends the same null as an unset address.
      this.arguments.put("deliveryAddress", deliveryAddress);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ChangeToDeliveryAction that = (ChangeToDeliveryAction) object;
      // from is compared before deliveryAddress, matching the order in which getArguments writes
      // them and hashCode mixes them.
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (arguments.containsKey("deliveryAddress") != that.arguments.containsKey("deliveryAddress")) {
        return false;
      }
      if (getDeliveryAddress() != null ? !getDeliveryAddress().equals(that.getDeliveryAddress()) : that.getDeliveryAddress() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("from")) {
        ChangeStoreFrom from = (ChangeStoreFrom) arguments.get("from");
        // from is never null here because setFrom rejects null, so only ChangeStoreFrom's declared
        // type picks the Bundle method.
        if (Parcelable.class.isAssignableFrom(ChangeStoreFrom.class) || from == null) {
          __outArguments.putParcelable("from", (Parcelable) Parcelable.class.cast(from));
        } else if (Serializable.class.isAssignableFrom(ChangeStoreFrom.class)) {
          __outArguments.putSerializable("from", (Serializable) Serializable.class.cast(from));
        } else {
          throw new UnsupportedOperationException(ChangeStoreFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset from falls back to ChangeStoreFrom.MENU, stored through putSerializable.
        __outArguments.putSerializable("from", ChangeStoreFrom.MENU);
      }
      if (arguments.containsKey("deliveryAddress")) {
        ParcelableDeliveryAddress deliveryAddress = (ParcelableDeliveryAddress) arguments.get("deliveryAddress");
        // Same Parcelable-first dispatch as in StoreDetailsAction; a null address takes the
        // putParcelable path.
        if (Parcelable.class.isAssignableFrom(ParcelableDeliveryAddress.class) || deliveryAddress == null) {
          __outArguments.putParcelable("deliveryAddress", (Parcelable) Parcelable.class.cast(deliveryAddress));
        } else if (Serializable.class.isAssignableFrom(ParcelableDeliveryAddress.class)) {
          __outArguments.putSerializable("deliveryAddress", (Serializable) Serializable.class.cast(deliveryAddress));
        } else {
          throw new UnsupportedOperationException(ParcelableDeliveryAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset address is written as an explicit null, so the key is always present in the
        // Bundle.
        __outArguments.putSerializable("deliveryAddress", null);
      }
      return __outArguments;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked number: on a fresh action both terms are 0, so the result is 961 + getActionId().
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getDeliveryAddress() != null ? getDeliveryAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChangeStoreFrom getFrom() {
      return (ChangeStoreFrom) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ParcelableDeliveryAddress getDeliveryAddress() {
      return (ParcelableDeliveryAddress) arguments.get("deliveryAddress");
    }

    @Override
    @NonNull
    public String toString() {
      return "NavActionGlobalChangeToDelivery(actionId=" + getActionId() + "){" +
          "from=" + getFrom() +
          ", deliveryAddress=" + getDeliveryAddress() +
          "}";
    }
  }

  /**
   * Sends three strings and one long with the action id ResourceIds.navActionGlobalStartOrder. The
   * long is stored boxed and has no presence guard in its getter.
   */
  public static class StartOrderAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private StartOrderAction() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.navActionGlobalStartOrder;
    }

    @NonNull
    public StartOrderAction setRewardId(@NonNull String rewardId) {
      // Each of the three string setters refuses null the same way, so any stored string is
      // non-null.
      if (rewardId == null) {
        throw new IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardId", rewardId);
      return this;
    }

    @NonNull
    public StartOrderAction setProductChainId(long productChainId) {
      // The long is boxed to a Long in the map; getArguments and getProductChainId unbox it again.
      this.arguments.put("productChainId", productChainId);
      return this;
    }

    @NonNull
    public StartOrderAction setProductSlug(@NonNull String productSlug) {
      if (productSlug == null) {
        throw new IllegalArgumentException("Argument \"productSlug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productSlug", productSlug);
      return this;
    }

    @NonNull
    public StartOrderAction setCategorySlug(@NonNull String categorySlug) {
      if (categorySlug == null) {
        throw new IllegalArgumentException("Argument \"categorySlug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categorySlug", categorySlug);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      StartOrderAction that = (StartOrderAction) object;
      if (arguments.containsKey("rewardId") != that.arguments.containsKey("rewardId")) {
        return false;
      }
      if (getRewardId() != null ? !getRewardId().equals(that.getRewardId()) : that.getRewardId() != null) {
        return false;
      }
      // Both sides must agree on whether productChainId was set before the value test below runs.
      if (arguments.containsKey("productChainId") != that.arguments.containsKey("productChainId")) {
        return false;
      }
      // getProductChainId unboxes the stored Long on both sides, so this comparison expects
      // productChainId to have been set on both actions.
      if (getProductChainId() != that.getProductChainId()) {
        return false;
      }
      if (arguments.containsKey("productSlug") != that.arguments.containsKey("productSlug")) {
        return false;
      }
      if (getProductSlug() != null ? !getProductSlug().equals(that.getProductSlug()) : that.getProductSlug() != null) {
        return false;
      }
      if (arguments.containsKey("categorySlug") != that.arguments.containsKey("categorySlug")) {
        return false;
      }
      if (getCategorySlug() != null ? !getCategorySlug().equals(that.getCategorySlug()) : that.getCategorySlug() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("rewardId")) {
        String rewardId = (String) arguments.get("rewardId");
        __outArguments.putString("rewardId", rewardId);
      } else {
        __outArguments.putString("rewardId", "");
      }
      if (arguments.containsKey("productChainId")) {
        // Unboxes the Long that setProductChainId stored; that setter is the only writer of this
        // key.
        long productChainId = (long) arguments.get("productChainId");
        __outArguments.putLong("productChainId", productChainId);
      } else {
        // An unset productChainId is sent as -1L.
        __outArguments.putLong("productChainId", -1L);
      }
      if (arguments.containsKey("productSlug")) {
        String productSlug = (String) arguments.get("productSlug");
        __outArguments.putString("productSlug", productSlug);
      } else {
        // Unset slugs are sent as empty strings, the same fallback used for rewardId.
        __outArguments.putString("productSlug", "");
      }
      if (arguments.containsKey("categorySlug")) {
        String categorySlug = (String) arguments.get("categorySlug");
        __outArguments.putString("categorySlug", categorySlug);
      } else {
        __outArguments.putString("categorySlug", "");
      }
      return __outArguments;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRewardId() != null ? getRewardId().hashCode() : 0);
      // Folds the 64-bit id into an int with the same XOR-of-halves formula that Long.hashCode
      // uses. Worked numbers: an id of 5 contributes 5, and -1L gives 0xFFFFFFFF00000000 after the
      // XOR, which casts to 0.
      result = 31 * result + (int) (getProductChainId() ^ (getProductChainId() >>> 32));
      result = 31 * result + (getProductSlug() != null ? getProductSlug().hashCode() : 0);
      result = 31 * result + (getCategorySlug() != null ? getCategorySlug().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRewardId() {
      return (String) arguments.get("rewardId");
    }

    @SuppressWarnings("unchecked")
    public long getProductChainId() {
      // Casts and unboxes with no presence check, so it expects setProductChainId to have been
      // called. getArguments reads the key itself and applies the -1L default, so it does not
      // depend on this getter.
      return (long) arguments.get("productChainId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProductSlug() {
      return (String) arguments.get("productSlug");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategorySlug() {
      return (String) arguments.get("categorySlug");
    }

    @Override
    @NonNull
    public String toString() {
      // Calls getProductChainId, so printing an action also needs productChainId to be set.
      return "NavActionGlobalStartOrder(actionId=" + getActionId() + "){" +
          "rewardId=" + getRewardId() +
          ", productChainId=" + getProductChainId() +
          ", productSlug=" + getProductSlug() +
          ", categorySlug=" + getCategorySlug() +
          "}";
    }
  }

  /**
   * Sends one OrderPage value, page, with the action id ResourceIds.navActionOrders.
   */
  public static class OrdersAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OrdersAction() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.navActionOrders;
    }

    @NonNull
    public OrdersAction setPage(@NonNull OrderPage page) {
      // Null is refused, so a stored page is always non-null.
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrdersAction that = (OrdersAction) object;
      // An untouched action and one set to OrderPage.Unspecified send the same page but differ at
      // this presence test.
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("page")) {
        OrderPage page = (OrderPage) arguments.get("page");
        // page is non-null here because setPage rejects null, so OrderPage's declared interfaces
        // alone choose between putParcelable and putSerializable.
        if (Parcelable.class.isAssignableFrom(OrderPage.class) || page == null) {
          __outArguments.putParcelable("page", (Parcelable) Parcelable.class.cast(page));
        } else if (Serializable.class.isAssignableFrom(OrderPage.class)) {
          __outArguments.putSerializable("page", (Serializable) Serializable.class.cast(page));
        } else {
          throw new UnsupportedOperationException(OrderPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The default goes through putSerializable, which compiles only because OrderPage is
        // Serializable.
        __outArguments.putSerializable("page", OrderPage.Unspecified);
      }
      return __outArguments;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked number: unset page gives 961 + getActionId(), the same as any other action here
      // with one null or zero field.
      result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderPage getPage() {
      // Null until setPage is called, whereas getArguments sends OrderPage.Unspecified.
      return (OrderPage) arguments.get("page");
    }

    @Override
    @NonNull
    public String toString() {
      return "NavActionOrders(actionId=" + getActionId() + "){" +
          "page=" + getPage() +
          "}";
    }
  }

  /**
   * Sends a single boolean, expandSheet, with the action id ResourceIds.navActionScanInStore.
   */
  public static class ScanInStoreAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ScanInStoreAction() {
    }

    @Override
    public int getActionId() {
      return ResourceIds.navActionScanInStore;
    }

    @NonNull
    public ScanInStoreAction setExpandSheet(boolean expandSheet) {
      // Boxed into the map; isExpandSheet guards the unboxing with a presence check.
      this.arguments.put("expandSheet", expandSheet);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ScanInStoreAction that = (ScanInStoreAction) object;
      // Presence first, so setExpandSheet(false) and an untouched action compare unequal despite
      // sending the same false.
      if (arguments.containsKey("expandSheet") != that.arguments.containsKey("expandSheet")) {
        return false;
      }
      if (isExpandSheet() != that.isExpandSheet()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("expandSheet")) {
        boolean expandSheet = (boolean) arguments.get("expandSheet");
        __outArguments.putBoolean("expandSheet", expandSheet);
      } else {
        // An unset expandSheet is sent as false.
        __outArguments.putBoolean("expandSheet", false);
      }
      return __outArguments;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked numbers: true yields 992 + getActionId(); false or unset yields 961 +
      // getActionId().
      result = 31 * result + (isExpandSheet() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public boolean isExpandSheet() {
      // Unset reads as false; the && skips the unboxing when the key is missing.
      return arguments.containsKey("expandSheet") && (boolean) arguments.get("expandSheet");
    }

    @Override
    @NonNull
    public String toString() {
      return "NavActionScanInStore(actionId=" + getActionId() + "){" +
          "expandSheet=" + isExpandSheet() +
          "}";
    }
  }
}
