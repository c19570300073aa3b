/*
 * Stores a basket custom field in Realm and converts it back. The copying constructor first stamps
 * the value of CalorieFormatter.currentTimestamp(), then copies id, required flag, label, scope,
 * validation pattern and value. toBasketCustomField copies those six back through the getters and
 * leaves the timestamp behind.
 */
package app.order.cache;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Utils.CalorieFormatter;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class StoredBasketCustomField extends RealmObject {

    private long id;
    private boolean required;
    private String label;
    private String scope;
    /**
     * Kept as plain text; nothing in this class compiles or applies the pattern.
     */
    private String validationRegex;
    private String value;

    /**
     * This is not part of the source field. The copying constructor fills it, and it is read
     * through realmGet$timestamp() alone.
     */
    private long timestamp;

    /**
     * Leaves every field at its Java default: zero id and timestamp, false, and null strings.
     */
    public StoredBasketCustomField() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public void setId(long id) {
        this.id = id;
    }

    public long realmGet$id() {
       return id;
    }

    public long getId() {
        return realmGet$id();
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean realmGet$required() {
       return required;
    }

    public boolean isRequired() {
        return realmGet$required();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String realmGet$label() {
       return label;
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String realmGet$scope() {
        return scope;
    }

    public String getScope() {
        return realmGet$scope();
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public String realmGet$validationRegex() {
        return validationRegex;
    }

    public String getValidationRegex() {
        return realmGet$validationRegex();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String realmGet$value() {
        return value;
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public long realmGet$timestamp() {
        return timestamp;
    }

    /**
     * A null customField throws NullPointerException at its first getter, after the timestamp has
     * already been set.
     */
    public StoredBasketCustomField(BasketCustomField customField) {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        // The stamp is taken before any field is copied, so it records when this object was
        // constructed.
        this.setTimestamp(CalorieFormatter.currentTimestamp());
        this.setId(customField.getId());
        this.setRequired(customField.isRequired());
        this.setLabel(customField.getLabel());
        this.setScope(customField.getScope());
        this.setValidationRegex(customField.getValidationRegex());
        this.setValue(customField.getValue());
    }

    /**
     * Returns a new detached SDK object each call, so edits to it do not reach this stored copy.
     */
    public BasketCustomField toBasketCustomField() {
        BasketCustomField customField = new BasketCustomField();
        customField.setId(this.getId());
        customField.setRequired(this.isRequired());
        customField.setLabel(this.getLabel());
        customField.setScope(this.getScope());
        customField.setValidationRegex(this.getValidationRegex());
        customField.setValue(this.getValue());
        return customField;
    }
}
