/*
 * Stores a discount's description and amount in Realm and rebuilds an SDK Discount from them; the
 * two-argument constructor writes both through the realmSet$ methods.
 */
package app.order.cache;

import com.seltatix.DrabeLioCoreSDK.Models.Discount;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class StoredDiscount extends RealmObject {

    /**
     * Public, unlike description; getAmount() still reads it through realmGet$amount().
     */
    public double amount;
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }
    public double realmGet$amount() {
        return amount;
    }
    public double getAmount() {
        return realmGet$amount();
    }

    private String description;
    public void realmSet$description(String description) {
        this.description = description;
    }
    public String realmGet$description() {
        return description;
    }
    public String getDescription() {
        return realmGet$description();
    }

    public StoredDiscount() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public StoredDiscount(String description, double amount) {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        this.realmSet$description(description);
        this.realmSet$amount(amount);
    }

    public Discount toDiscount() {
        // Discount takes the amount first, the reverse of this class's own (description, amount)
        // constructor.
        return new Discount(getAmount(), getDescription());
    }
}
