/*
 * Upgrades the app's on-device Realm database from an older schema version to the current one, one
 * version step at a time. Realm passes migrate the stored and target versions. Each if-block
 * handles one step and bumps oldVersion, so the blocks after it run in order within the same call.
 * Many blocks check hasField, contains or a field's type first, so schemas that already gained a
 * field by another route are left alone. Step 36 calls two helpers that copy rows out, empty a
 * table, add a string primary key and rebuild the rows. Steps 28 and 37 use two helpers that
 * change a field's type through a temporary column.
 */
package app.common;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.CalorieFormatter;

import app.order.cache.CachedOrderProduct;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Realm's migration interface and is handed to Realm through its configuration. Realm
 * runs migrate inside its own write transaction whenever the stored schema version is lower than
 * the configured one, so every schema change and row edit below belongs to that one transaction.
 */
public class RealmMigration implements io.realm.RealmMigration {

    /**
     * Gives RealmAddress a string primary key, storeAddressId, built from street plus city, and
     * reattaches each store to its address. The address values are read into plain objects first,
     * because deleting the address rows clears each store's address link. The table is emptied
     * before the key column is added, so no old row needs a key value. Stores whose addresses
     * share street and city end up linked to one shared address row.
     */
    private void relinkStoreAddresses(DynamicRealm realm, RealmSchema schema) {

        // PULL OUT EXISTING STORES DATA
        RealmResults<DynamicRealmObject> realmStores = realm.where("RealmStore").findAll();
        // These plain copies outlive the deletion below; each one pairs a store id with the values
        // of that store's address.
        List<Store> stores = new ArrayList<>();

        for (DynamicRealmObject realmStore : realmStores) {
            // The linked address is read field by field here, while the rows still exist, since
            // the store's link is gone once the address table is emptied.
            DynamicRealmObject realmAddress = realmStore.getObject("address");
            Address address = new Address(realmAddress.getString("street"),
                    realmAddress.getString("street2"),
                    realmAddress.getString("city"),
                    realmAddress.getString("state"),
                    realmAddress.getString("zip"),
                    realmAddress.getString("country"));
            Store store = new Store();
            // Only storeId and the address are kept, because the store row itself is not deleted
            // and is found again by this id when relinking.
            store.setStoreId(realmStore.getInt("storeId"));
            store.setAddress(address);
            stores.add(store);
        }

        // DELETE ANY ADDRESSES
        realm.where("RealmAddress").findAll().deleteAllFromRealm();

        // The key field is added after the delete, so the column is created on an empty table and
        // the existing-row case never arises.
        RealmObjectSchema addrClass = schema.get("RealmAddress");

        // ADD PRIMARY KEY TO ADDRESSES
        addrClass.addField("storeAddressId", String.class, FieldAttribute.PRIMARY_KEY);

        // RE-CREATE ADDRESSES
        for (Store store : stores) {

            // SEARCH FOR REALM STORE WITH MATCHING STORE ID
            DynamicRealmObject realmStore = realm.where("RealmStore")
                    .equalTo("storeId", store.getStoreId())
                    .findFirst();

            // GET NEW ADDR
            Address addr = store.getAddress();

            // SEARCH FOR EXISTING ADDRESS
            DynamicRealmObject realmAddress = realm.where("RealmAddress")
                    .equalTo("storeAddressId", addr.getStreet() + addr.getCity())
                    .findFirst();

            // CREATE NEW ADDRESS IF IT DOESN'T ALREADY EXIST
            if (realmAddress == null) {
                // The key is street followed by city with no separator. For example, street "1
                // Main St" and city "Springfield" give "1 Main StSpringfield", and a null part
                // turns into the text null through Java string concatenation. A later store with
                // the same pair finds this row in the query above and links to it instead of
                // creating a second row with the same key.
                realmAddress = realm.createObject("RealmAddress", addr.getStreet() + addr.getCity());
                // Fields are copied only when the row is new. A later store with the same street
                // and city keeps this first store's street2, state, zip and country.
                realmAddress.setString("street", addr.getStreet());
                realmAddress.setString("street2", addr.getStreet2());
                realmAddress.setString("city", addr.getCity());
                realmAddress.setString("state", addr.getState());
                realmAddress.setString("zip", addr.getZip());
                realmAddress.setString("country", addr.getCountry());
            }

            // ASSOCIATE NEW ADDR WITH REALM STORE
            realmStore.setObject("address", realmAddress);
        }

    }


    /**
     * Gives order products and order choices string primary keys. Products and their choices are
     * copied into plain objects, both tables are emptied, and the key fields are added. The rows
     * are then rebuilt with their name and store id, with each choice shared by every product that
     * uses the same name and quantity, and put back in the recent orders that held them.
     */
    private void relinkOrderProducts(DynamicRealm realm, RealmSchema schema) {

        // PULL OUT EXISTING ORDER PRODUCTS AND CHOICES
        RealmResults<DynamicRealmObject> existingProducts = realm.where("RealmOrderProduct").findAll();
        // products and storeIds are parallel lists: storeIds at index i holds the storeId of the
        // row that first produced products at index i.
        ArrayList<OrderProduct> products = new ArrayList<>();
        ArrayList<Long> storeIds = new ArrayList<>();
        // Maps every original product row to its plain copy, so each recent order's list can be
        // turned into products indexes before the rows are deleted.
        HashMap<DynamicRealmObject, OrderProduct> readProducts = new HashMap<>();
        for (DynamicRealmObject realmOrderProduct : existingProducts) {
            ArrayList<OrderChoice> choices = new ArrayList<>();
            RealmList<DynamicRealmObject> chlist = realmOrderProduct.getList("choices");
            for (DynamicRealmObject ch : chlist) {
                // Only each choice's name and quantity are kept, and these two values later form
                // the rebuilt choice's key.
                OrderChoice choice = new OrderChoice(ch.getString("name"), ch.getInt("quantity"));
                choices.add(choice);
            }
            // At this step the product class may not have id or disabled yet, so hasField makes
            // the copy use 0 and false. Reading storeId with getLong matches the long type that
            // step 28 gave this field.
            OrderProduct newOrderProduct = new OrderProduct(
                    realmOrderProduct.hasField("id") ? realmOrderProduct.getLong("id") : 0,
                    realmOrderProduct.getString("name"),
                    realmOrderProduct.getInt("quantity"),
                    realmOrderProduct.getDouble("totalCost"),
                    realmOrderProduct.getString("specialInstructions"),
                    choices,
                    realmOrderProduct.hasField("disabled") && realmOrderProduct.getBoolean("disabled")
            );
            // Products that compare equal through OrderProduct.equals are kept once. The storeId
            // is added in the same branch so both lists stay the same length; a duplicate row's
            // own storeId is dropped.
            if (!products.contains(newOrderProduct)) {
                products.add(newOrderProduct);
                storeIds.add(realmOrderProduct.getLong("storeId"));
            }
            // Every row is mapped, duplicates included, so each one later resolves to the index of
            // its first equal product.
            readProducts.put(realmOrderProduct, newOrderProduct);
        }

        // REMEMBER WHICH PRODUCTS EACH RECENT ORDER HOLDS (deleting them empties its list)
        HashMap<DynamicRealmObject, List<Integer>> orderLinks = new HashMap<>();
        // Each recent order's product list is stored as indexes into products. Two rows that
        // compare equal resolve to the same index, so those orders end up sharing one rebuilt
        // product row.
        for (DynamicRealmObject recentOrder : realm.where("RealmRecentOrder").findAll()) {
            List<Integer> indexes = new ArrayList<>();
            for (DynamicRealmObject orderProduct : recentOrder.getList("orderProducts")) {
                // Every member of an order's list is one of the rows read above, so readProducts
                // has an entry for it. indexOf returns the first equal product's position.
                indexes.add(products.indexOf(readProducts.get(orderProduct)));
            }
            orderLinks.put(recentOrder, indexes);
        }


        // DELETE ORDER PRODUCTS AND CHOICES
        existingProducts.deleteAllFromRealm();
        // All choice rows are removed, including any that no product linked to, so the key column
        // added next starts on an empty table.
        realm.where("RealmOrderChoice").findAll().deleteAllFromRealm();

        // Both primary key fields are added to tables that were just emptied, so no old row needs
        // a key value.
        RealmObjectSchema orderChoice = schema.get("RealmOrderChoice");

        // ADD PRIMARY KEY TO CHOICES
        orderChoice.addField("orderChoiceId", String.class, FieldAttribute.PRIMARY_KEY);

        // ADD PRIMARY KEY TO PRODUCT
        schema.get("RealmOrderProduct").addField("orderProductId", String.class, FieldAttribute.PRIMARY_KEY);

        // RE-CREATE PRODUCTS AND CHOICES
        HashMap<String, DynamicRealmObject> modifierCache = new HashMap<>();
        // rebuilt grows in the same order as products, so rebuilt.get(i) is the new row for
        // products index i and the stored order indexes can be used unchanged.
        List<DynamicRealmObject> rebuilt = new ArrayList<>();
        for (OrderProduct op : products) {
            // The primary key value is whatever CachedOrderProduct.buildSummary returns for the
            // plain product. The remaining fields are set below.
            DynamicRealmObject realmOrderProduct = realm.createObject("RealmOrderProduct", CachedOrderProduct.buildSummary(op));
            realmOrderProduct.setString("name", op.getName());
            // rebuilt.size() equals the current product's index before it is appended. For
            // example, the third product reads storeIds.get(2).
            realmOrderProduct.setLong("storeId", storeIds.get(rebuilt.size()));
            realmOrderProduct.setInt("quantity", op.quantity);
            realmOrderProduct.setDouble("totalCost", op.totalCost);
            realmOrderProduct.setString("specialInstructions", op.specialInstructions);

            RealmList<DynamicRealmObject> modifiersList = new RealmList<>();
            for (OrderChoice oc : op.choices) {
                // The choice key is the name followed by the quantity, for example "Cheese" and 2
                // give "Cheese2". modifierCache lets every product with that pair reuse one row,
                // since createObject with a key that already exists would throw.
                String key = oc.name + String.valueOf(oc.quantity);
                DynamicRealmObject newModifier = modifierCache.get(key);
                if (newModifier == null) {
                    newModifier = realm.createObject("RealmOrderChoice", key);
                    newModifier.setString("name", oc.name);
                    newModifier.setInt("quantity", oc.quantity);
                    modifierCache.put(key, newModifier);
                }

                modifiersList.add(newModifier);
            }
            // setList replaces the new product's choice list with the collected rows, keeping the
            // order the choices had before.
            realmOrderProduct.setList("choices", modifiersList);
            rebuilt.add(realmOrderProduct);
        }

        // RELINK RECENT ORDERS TO THE REBUILT PRODUCTS
        for (Map.Entry<DynamicRealmObject, List<Integer>> link : orderLinks.entrySet()) {
            // A fresh list is built for each order from its stored indexes, in the order its
            // products appeared before deletion.
            RealmList<DynamicRealmObject> relinked = new RealmList<>();
            for (int index : link.getValue()) {
                relinked.add(rebuilt.get(index));
            }
            link.getKey().setList("orderProducts", relinked);
        }
    }


    /**
     * Walks the upgrade steps from the stored version upward. oldVersion is a local copy that each
     * block advances, so a database stored at version 20 runs the version 20 block, then 21, and
     * so on through the chain in this call. newVersion is only logged.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // One schema handle is used throughout, so classes and fields created by one step are
        // visible to the steps after it.
        RealmSchema schema = realm.getSchema();

        Logger.debug("RealmMigration", "From: " + String.valueOf(oldVersion) + " To: " + String.valueOf(newVersion));


        // Version 0 creates the first ordering classes. RealmOrderChoice is created before
        // RealmOrderProduct, and that before RealmRecentOrder, because each list or object field
        // needs its target class to exist already.
        if (oldVersion == 0) {
            // favoriteOrderId starts as an int primary key; step 28 widens it to long and keeps it
            // as the key.
            schema.create("RealmFavoriteOrder")
                    .addField("name", String.class)
                    .addField("vendorId", int.class)
                    .addField("vendorName", String.class)
                    .addField("disabled", boolean.class)
                    .addField("online", boolean.class)
                    .addField("favoriteOrderId", int.class, FieldAttribute.PRIMARY_KEY);

            schema.get("RealmStoreValueCard").addField("cardPin", String.class);

            schema.create("RealmOrderChoice")
                    .addField("name", String.class)
                    .addField("quantity", int.class);

            // The product class gets no primary key here; step 36 adds orderProductId to it.
            schema.create("RealmOrderProduct")
                    .addField("name", String.class)
                    .addField("quantity", int.class)
                    .addField("totalCost", double.class)
                    .addField("specialInstructions", String.class)
                    .addRealmListField("choices", schema.get("RealmOrderChoice"));

            schema.create("RealmRecentOrder")
                    .addField("orderId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("orderRef", String.class)
                    .addField("vendorName", String.class)
                    .addField("vendorReference", String.class)
                    .addField("status", String.class)
                    .addField("timePlaced", String.class)
                    .addField("readyTime", String.class)
                    .addField("deliveryMode", String.class)
                    .addField("subtotal", double.class)
                    .addField("taxes", double.class)
                    .addField("total", double.class)
                    .addField("vendorId", int.class)
                    .addRealmObjectField("store", schema.get("RealmStore"))
                    .addRealmListField("orderProducts", schema.get("RealmOrderProduct"));
            // Each step ends by bumping oldVersion, which is what lets the next if-block match in
            // the same call.
            oldVersion++;
        }

        if (oldVersion == 1) {
            schema.get("RealmLoyaltyProgram").addField("misc1", String.class);
            oldVersion++;
        }

        if (oldVersion == 2) {
            schema.get("RealmLoyaltyProgram").addField("misc2", String.class);
            oldVersion++;
        }

        // The store link added to RealmFavoriteOrder here is removed again at step 7 and replaced
        // by a plain storeId.
        if (oldVersion == 3) {
            schema.create("RealmRecentProduct")
                    .addField("productId", int.class, FieldAttribute.PRIMARY_KEY);

            schema.get("RealmFavoriteOrder")
                    .addRealmObjectField("store", schema.get("RealmStore"));
            schema.get("RealmNewsItem")
                    .addField("userSurveyId", String.class);

            schema.get("RealmLoyaltyProgram").addField("misc3", String.class);
            oldVersion++;
        }

        // New int columns start at 0 in every existing row, so older products and recent products
        // have storeId 0 until rewritten.
        if (oldVersion == 4) {
            schema.get("RealmRecentProduct").addField("storeId", int.class);
            schema.get("RealmOrderProduct").addField("storeId", int.class);
            oldVersion++;
        }

        if (oldVersion == 5) {
            schema.get("RealmUser").addField("termsAndConditions", boolean.class);
            oldVersion++;
        }

        // The reward class is created first because RealmLoyaltyProgram's redeemables list points
        // at it.
        if (oldVersion == 6) {

            // ADD LOYALTY REDEEMABLE REWARD
            schema.create("RealmLoyaltyRedeemableReward")
                    .addField("redeemableId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("redeemableImageUrl", String.class)
                    .addField("redeemableProperties", String.class)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("pointsRequiredToRedeem", int.class);
            // The redeemables list is added after its target class exists, and starts empty on
            // existing loyalty programs.
            schema.get("RealmLoyaltyProgram")
                    .addRealmListField("redeemables", schema.get("RealmLoyaltyRedeemableReward"));
            schema.get("RealmLoyaltyAccount").addField("redeemablePoints", int.class);


            // ADD LOYALTY TRANSACTIONS
            schema.create("RealmLoyaltyTransaction")
                    .addField("date", Date.class)
                    .addField("eventTitle", String.class)
                    .addField("eventValue", String.class)
                    .addField("eventAmount", double.class)
                    .addField("eventType", String.class)
                    .addField("description", String.class)
                    .addField("pendingRefresh", boolean.class)
                    .addField("storeNumber", String.class)
                    .addRealmObjectField("card", schema.get("RealmStoreValueCard"))
                    .addRealmObjectField("loyaltyRedemption", schema.get("RealmLoyaltyRedemption"));

            oldVersion++;
        }

        // The store object links are dropped and replaced by int ids. removeField discards the
        // linked values, so existing favorite and recent orders start with storeId 0.
        if (oldVersion == 7) {
            schema.get("RealmFavoriteOrder").removeField("store");
            schema.get("RealmFavoriteOrder").addField("storeId", int.class);

            schema.get("RealmRecentOrder").removeField("store");
            schema.get("RealmRecentOrder").addField("storeId", int.class);
            oldVersion++;
        }

        if (oldVersion == 8) {
            // Cta and hero content are created first because RealmRichMessage links to both.
            schema.create("RealmRichMessageCta")
                    .addField("type", String.class)
                    .addField("link", String.class)
                    .addField("label", String.class)
                    .addField("ctaType", String.class);

            schema.create("RealmRichMessageHeroContent")
                    .addField("type", String.class)
                    .addField("url", String.class)
                    .addField("altText", String.class)
                    .addField("initialFrame", String.class);

            // RealmString wraps one string so the message's tags can be stored as a list of
            // objects.
            schema.create("RealmString")
                    .addField("val", String.class);

            schema.create("RealmRichMessage")
                    .addField("messageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("heroContent", schema.get("RealmRichMessageHeroContent"))
                    .addField("title", String.class)
                    .addField("subtitle", String.class)
                    .addField("body", String.class)
                    .addRealmListField("ctas", schema.get("RealmRichMessageCta"))
                    .addField("launchTime", Date.class)
                    .addField("takeDownTime", Date.class)
                    .addField("rank", int.class)
                    .addField("dismissable", boolean.class)
                    .addRealmListField("tags", schema.get("RealmString"));

            oldVersion++;
        }

        // New int columns such as accountId start at 0 on existing cards.
        if (oldVersion == 9) {
            schema.get("RealmStoreValueCard").addField("accountId", int.class);

            // RealmStorePendingValueCard is created before the invite class, whose giftCard link
            // points at it.
            schema.create("RealmStorePendingValueCard")
                    .addField("cardId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("cardNumber", String.class)
                    .addField("cardName", String.class)
                    .addField("status", String.class)
                    .addField("balance", double.class)
                    .addField("balanceTimestamp", long.class)
                    .addField("designId", int.class)
                    .addField("imageURL", String.class)
                    .addField("preferred", boolean.class)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class)
                    .addField("cardPin", String.class);

            schema.create("RealmStoreValueCardInvite")
                    .addField("invitationId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("invitationType", String.class)
                    .addField("invitationDate", Date.class)
                    .addField("status", String.class)
                    .addField("amount", double.class)
                    .addRealmObjectField("giftCard", schema.get("RealmStorePendingValueCard"));
            oldVersion++;
        }

        // Changes pointsMultiplier from int to double through a tmp column. Each row's value is
        // copied across, for example 3 becomes 3.0, then the old field is removed and tmp takes
        // its name.
        if (oldVersion == 10) {
            // pointsMultiplier int -> double
            RealmObjectSchema tierSchema = schema.get("RealmLoyaltyTier");
            tierSchema.addField("tmp", double.class);
            // transform runs once for every existing tier and must run before removeField, or the
            // int values would already be gone.
            tierSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setDouble("tmp", obj.getInt("pointsMultiplier"));
                }
            });
            tierSchema.removeField("pointsMultiplier");
            // The rename puts the double column under the old name, so code reading
            // pointsMultiplier keeps working with the new type.
            tierSchema.renameField("tmp", "pointsMultiplier");
            oldVersion++;
        }

        if (oldVersion == 11) {
            // RealmUserRelation has no primary key; relations exist only as members of a user's
            // userRelations list.
            schema.create("RealmUserRelation")
                    .addField("id", int.class)
                    .addField("birthday", String.class)
                    .addField("name", String.class)
                    .addField("relation", String.class);
            schema.get("RealmUser").addRealmListField("userRelations", schema.get("RealmUserRelation"));
            oldVersion++;
        }

        if (oldVersion == 12) {
            // RealmStringGroup is keyed by its key field, so each key can appear in only one row
            // across all stores' labels lists.
            schema.create("RealmStringGroup")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class);

            // New boolean columns start false on existing stores, and labels starts as an empty
            // list.
            schema.get("RealmStore")
                    .addField("supportsTips", boolean.class)
                    .addField("supportsDispatch", boolean.class)
                    .addField("supportsCurbside", boolean.class)
                    .addRealmListField("labels", schema.get("RealmStringGroup"));

            oldVersion++;
        }

        if (oldVersion == 13) {
            schema.get("RealmRecentOrder").addField("discount", double.class);
            schema.get("RealmRecentOrder").addField("tip", double.class);

            oldVersion++;
        }

        if (oldVersion == 14) {
            // RealmDeliveryAddress has no primary key; addressId is a plain int that step 28
            // widens to long.
            schema.create("RealmDeliveryAddress")
                    .addField("addressId", int.class)
                    .addField("building", String.class)
                    .addField("streetAddress", String.class)
                    .addField("city", String.class)
                    .addField("zipCode", String.class)
                    .addField("phoneNumber", String.class)
                    .addField("specialInstructions", String.class);
            oldVersion++;
        }


        if (oldVersion == 15) {
            schema.get("RealmLoyaltyReward").addField("rewardProperties", String.class);
            oldVersion++;
        }

        // Two URL fields are added to loyalty programs. Then RealmBaseRedeemable is created before
        // it is linked, because addRealmObjectField needs the target class.
        if (oldVersion == 16) {

            // LOYALTY PROGRAM - add privacyUrl
            schema.get("RealmLoyaltyProgram").addField("privacyUrl", String.class);

            // LOYALTY PROGRAM - add termsAndConditionsUrl
            schema.get("RealmLoyaltyProgram").addField("termsAndConditionsUrl", String.class);

            // BASE REDEEMABLE
            schema.create("RealmBaseRedeemable")
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("imageUrl", String.class)
                    .addField("redeemableProperties", String.class);

            // LOYALTY PROGRAM - add baseRedeemable
            schema.get("RealmLoyaltyProgram").addRealmObjectField("baseRedeemable", schema.get("RealmBaseRedeemable"));


            // BASKET CUSTOM FIELDS
            RealmObjectSchema customFieldsSchema = schema.create("RealmBasketCustomField");
            // id starts as an int primary key. Step 28 widens it to long, and step 29 moves the
            // key to internalId.
            customFieldsSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            customFieldsSchema.addField("isRequired", boolean.class);
            customFieldsSchema.addField("label", String.class);
            customFieldsSchema.addField("scope", String.class);
            customFieldsSchema.addField("validationRegex", String.class);
            customFieldsSchema.addField("value", String.class);

            // RECENT ORDERS - add customFieldsSchema
            schema.get("RealmRecentOrder").addRealmListField("customFields", customFieldsSchema);

            oldVersion++;
        }

        if (oldVersion == 17) {
            schema.get("RealmUser").addField("gcmRegId", String.class);
            oldVersion++;
        }


        if (oldVersion == 18) {
            // New Date columns start null on existing messages.
            schema.get("RealmRichMessage").addField("readAt", Date.class);
            oldVersion++;
        }


        if (oldVersion == 19) {
            schema.get("RealmLoyaltyProgram").addField("appDisclaimer", String.class);
            oldVersion++;
        }


        if (oldVersion == 20) {
            schema.get("RealmRecentOrder").addField("isEditable", boolean.class);
            oldVersion++;
        }


        if (oldVersion == 21) {
            schema.get("RealmLoyaltyProgram").addField("earningDisclaimer", String.class);
            oldVersion++;
        }



                if (oldVersion == 22) {
                    schema.get("RealmLoyaltyReward").addField("discountChannel", String.class);
                    oldVersion++;
                }

                if (oldVersion == 23) {
                    schema.get("RealmUser").addField("referralCode", String.class);
                    oldVersion++;
                }

                // Same pattern as step 10: redeemedValue moves from int to double through tmp, for
                // example 25 becomes 25.0. The transform must finish before the old field is
                // removed.
                if (oldVersion == 24) {
                    // redeemedValue int -> double
                    RealmObjectSchema chartSchema = schema.get("RealmLoyaltyRedemption");
                    chartSchema.addField("tmp", double.class);
                    chartSchema.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setDouble("tmp", obj.getInt("redeemedValue"));
                        }
                    });
                    chartSchema.removeField("redeemedValue");
                    chartSchema.renameField("tmp", "redeemedValue");
                    oldVersion++;
                }

                if (oldVersion == 25) {
                    schema.get("RealmRichMessage")
                            .addField("createdAt", Date.class)
                            .addField("deletedAt", Date.class);
                    oldVersion++;
                }

                // Each addition in this step is checked first, so a field or class that already
                // exists is left as is and addField is not asked to create a duplicate.
                if (oldVersion == 26) {

                    // ADD TO EXISTING RealmStore (oldVersion <= 26)
                    if (!schema.get("RealmStore").hasField("customerFacingMessage")) {
                        schema.get("RealmStore").addField("customerFacingMessage", String.class);
                    }
                    if (!schema.get("RealmStore").hasField("storeOrderId")) {
                        schema.get("RealmStore").addField("storeOrderId", int.class);
                    }

                    // ADD TO EXISTING RealmLoyaltyProgram (oldVersion <= 26)
                    if (!schema.get("RealmLoyaltyProgram").hasField("appDisclaimer")) {
                        schema.get("RealmLoyaltyProgram").addField("appDisclaimer", String.class);
                    }


                    // ADD TO EXISTING RealmRecentOrder (oldVersion <= 26)
                    if (!schema.get("RealmRecentOrder").hasField("isEditable")) {
                        schema.get("RealmRecentOrder").addField("isEditable", boolean.class);
                    }


                    // ADD TO EXISTING RealmLoyaltyProgram (oldVersion <= 26)
                    if (!schema.get("RealmLoyaltyProgram").hasField("earningDisclaimer")) {
                        schema.get("RealmLoyaltyProgram").addField("earningDisclaimer", String.class);
                    }


                    // ADD NEW RealmAutoReload (oldVersion <= 26)
                    if (!schema.contains("RealmAutoReload")) {
                        RealmObjectSchema autoReloadSchema = schema.create("RealmAutoReload");
                        autoReloadSchema.addField("threshold", double.class);
                        autoReloadSchema.addField("amount", double.class);
                        autoReloadSchema.addField("source", String.class);
                        autoReloadSchema.addField("startDate", Date.class);
                        autoReloadSchema.addField("endDate", Date.class);
                        autoReloadSchema.addField("active", boolean.class);
                        autoReloadSchema.addField("billingZip", String.class);

                        // ADD autoReload to RealmStoreValueCard (oldVersion <= 26)
                        schema.get("RealmStoreValueCard").addRealmObjectField("autoReload", autoReloadSchema);
                    }

                    // ADD NEW RealmCreditCard
                    if (!schema.contains("RealmCreditCard")) {
                        RealmObjectSchema creditCardSchema = schema.create("RealmCreditCard");
                        creditCardSchema.addField("cardNumber", String.class, FieldAttribute.PRIMARY_KEY);
                        creditCardSchema.addField("cardSuffix", String.class);
                        creditCardSchema.addField("cardType", String.class);
                        creditCardSchema.addField("zip", String.class);
                        creditCardSchema.addField("description", String.class);
                        creditCardSchema.addField("saveOnFile", boolean.class);
                        creditCardSchema.addField("firstName", String.class);
                        creditCardSchema.addField("lastName", String.class);
                        creditCardSchema.addField("address1", String.class);
                        creditCardSchema.addField("address2", String.class);
                        creditCardSchema.addField("city", String.class);
                        creditCardSchema.addField("state", String.class);
                        creditCardSchema.addField("isDefault", boolean.class);
                        creditCardSchema.addField("expiryMonth", int.class);
                        creditCardSchema.addField("expiryYear", int.class);
                    }


                    // ADD TO EXISTING RealmStoreValueCard (oldVersion <= 26)
                    if (!schema.get("RealmStoreValueCard").hasField("design")) {
                        schema.get("RealmStoreValueCard").addField("design", String.class);
                    }


                    // ADD NEW RealmPromotion
                    if (!schema.contains("RealmPromotion")) {
                        // The promotion class is keyed by a string id.
                        RealmObjectSchema promoSchema = schema.create("RealmPromotion");
                        promoSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
                        promoSchema.addField("title", String.class);
                        promoSchema.addField("description", String.class);
                        promoSchema.addField("foregroundImage", String.class);
                        promoSchema.addField("backgroundImage", String.class);
                        promoSchema.addField("ctaText", String.class);
                        promoSchema.addField("ctaDestination", String.class);
                        promoSchema.addField("placement", String.class);
                    }

                    oldVersion++;
                }

                if (oldVersion == 27) {
                    // Added without a check; step 30 adds misc4 only when the field is missing.
                    schema.get("RealmLoyaltyProgram").addField("misc4", String.class);
                    oldVersion++;
                }

                // Widens ids from int to long. A true flag makes the renamed field the primary key
                // again; removing the old column drops the key it held.
                if (oldVersion == 28) {
                    // RealmBasketCustomField's id is passed as a key here, so step 29 finds a long
                    // key on it to remove.
                    retypeAsLong(realm, "RealmBasketCustomField", "id", true);
                    retypeAsLong(realm, "RealmDeliveryAddress", "addressId", false);
                    retypeAsLong(realm, "RealmFavoriteOrder", "favoriteOrderId", true);
                    retypeAsLong(realm, "RealmFavoriteOrder", "vendorId", false);
                    retypeAsLong(realm, "RealmFavoriteOrder", "storeId", false);
                    retypeAsLong(realm, "RealmLoyaltyRedemption", "redemptionId", true);
                    retypeAsLong(realm, "RealmLoyaltyRedemption", "redeemableId", false);
                    retypeAsLong(realm, "RealmLoyaltyReward", "rewardId", true);
                    retypeAsLong(realm, "RealmLoyaltyTier", "tierId", true);
                    // Widening RealmOrderProduct's storeId here is what lets step 36 read it with
                    // getLong.
                    retypeAsLong(realm, "RealmOrderProduct", "storeId", false);
                    retypeAsLong(realm, "RealmRecentOrder", "vendorId", false);
                    retypeAsLong(realm, "RealmRecentOrder", "storeId", false);
                    retypeAsLong(realm, "RealmRecentProduct", "productId", true);
                    retypeAsLong(realm, "RealmRecentProduct", "storeId", false);
                    retypeAsLong(realm, "RealmStore", "storeId", true);
                    retypeAsLong(realm, "RealmStorePendingValueCard", "designId", false);
                    retypeAsLong(realm, "RealmStoreSchedule", "storeId", true);
                    retypeAsLong(realm, "RealmStoreValueCard", "designId", false);
                    retypeAsLong(realm, "RealmStoreValueCard", "accountId", false);
                    retypeAsLong(realm, "RealmStoreValueCardDesign", "designId", true);
                    retypeAsLong(realm, "RealmStoreValueCardInvite", "invitationId", true);
                    oldVersion++;
                }


                // The token class and the account, news and user additions come in one block,
                // which runs only when RealmUserToken is absent. The internalId change further
                // down runs either way.
                if (oldVersion == 29) {

                    // ADD RealmUserToken (oldVersion <= 29)
                    if (!schema.contains("RealmUserToken")) {
                        RealmObjectSchema tokenSchema = schema.create("RealmUserToken");
                        // name is the primary key, so there is at most one token row per name.
                        tokenSchema.addField("name", String.class, FieldAttribute.PRIMARY_KEY);
                        tokenSchema.addField("value", String.class);

                        // ADD goalPoints + progressPoints TO EXISTING RealmLoyaltyAccount (oldVersion <= 29)
                        schema.get("RealmLoyaltyAccount")
                                .addField("goalPoints", int.class)
                                .addField("progressPoints", int.class);

                        // ADD title + imageUrl TO EXISTING RealmNewsItem (oldVersion <= 29)
                        schema.get("RealmNewsItem")
                                .addField("title", String.class)
                                .addField("imageUrl", String.class);

                        // ADD UserTokens & loyaltyAccountNumber TO EXISTING RealmUser (oldVersion <= 29)
                        RealmObjectSchema userSchema = schema.get("RealmUser");
                        userSchema.addField("loyaltyAccountNumber", String.class);
                        userSchema.addRealmListField("userTokens", tokenSchema);

                        // MIGRATE DEPRECATED oloAuthToken + punchhAuthToken TO NEW REALM LIST userTokens na RealmUser
                        userSchema.transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {

                                // GET THE userTokens LIST
                                RealmList<DynamicRealmObject> realmTokens = obj.getList("userTokens");

                                // CHECK FOR oloAuthToken
                                if (obj.hasField("oloAuthToken")) {
                                    // hasField reports whether the user class still has the legacy
                                    // field, so a schema without it skips this branch.
                                    String oloAuth = obj.getString("oloAuthToken");
                                    // Token rows are keyed by name, so all users share one row per
                                    // name. The row is looked up first and created only when
                                    // missing, and its value ends up as the last processed user's
                                    // token.
                                    DynamicRealmObject oloToken = obj.getDynamicRealm().where("RealmUserToken").equalTo("name", "olo").findFirst();
                                    if (oloToken == null) {
                                        oloToken = obj.getDynamicRealm().createObject("RealmUserToken", "olo");
                                    }
                                    oloToken.setString("value", oloAuth);
                                    // The shared token row is appended to this user's userTokens
                                    // list.
                                    realmTokens.add(oloToken);
                                }

                                // CHECK FOR punchhAuthToken
                                if (obj.hasField("punchhAuthToken")) {
                                    String punchhAuth = obj.getString("punchhAuthToken");
                                    // Same lookup-or-create as above, with the second fixed token
                                    // name.
                                    DynamicRealmObject oloToken = obj.getDynamicRealm().where("RealmUserToken").equalTo("name", "punchh").findFirst();
                                    if (oloToken == null) {
                                        oloToken = obj.getDynamicRealm().createObject("RealmUserToken", "punchh");
                                    }
                                    oloToken.setString("value", punchhAuth);
                                    realmTokens.add(oloToken);
                                }
                            }
                        });

                        // REMOVE DEPRECATED TOKEN FIELDS
                        if (userSchema.hasField("oloAuthToken")) {
                            userSchema.removeField("oloAuthToken");
                        }
                        if (userSchema.hasField("punchhAuthToken")) {
                            userSchema.removeField("punchhAuthToken");
                        }
                    }

                    // ADD internalId to RealmBasketCustomField AND MAKE IT THE PRIMARY KEY
                    schema.get("RealmBasketCustomField").addField("internalId",long.class)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    // Each existing custom field gets a value from
                                    // CalorieFormatter.generateId() before addPrimaryKey runs on
                                    // the column. removePrimaryKey drops the key that step 28 set
                                    // on id.
                                    obj.setLong("internalId", CalorieFormatter.generateId());
                                }
                            })
                            .removePrimaryKey()
                            .addPrimaryKey("internalId");

                    oldVersion++;
                }


        // Repeats the additions of steps 26 to 29 for schemas that arrive here without
        // RealmUserToken. When step 29 already created that class, the inner block is skipped and
        // only minimumDeliveryOrder and expiration may be added. expiration is added without a
        // check, so RealmCreditCard must exist by then, either from step 26 or from the block
        // below.
        if (oldVersion == 30) {

            // ADD TO EXISTING RealmStore (oldVersion <= 30)
            if (!schema.get("RealmStore").hasField("minimumDeliveryOrder")) {
                schema.get("RealmStore").addField("minimumDeliveryOrder", double.class);
            }

            // ADD RealmUserToken (oldVersion <= 29)
            if (!schema.contains("RealmUserToken")) {

                // ADD TO EXISTING RealmStore (oldVersion <= 29)
                if (!schema.get("RealmStore").hasField("customerFacingMessage")) {
                    schema.get("RealmStore").addField("customerFacingMessage", String.class);
                }
                if (!schema.get("RealmStore").hasField("storeOrderId")) {
                    schema.get("RealmStore").addField("storeOrderId", int.class);
                }

                // ADD TO EXISTING RealmLoyaltyProgram (oldVersion <= 29)
                if (!schema.get("RealmLoyaltyProgram").hasField("appDisclaimer")) {
                    schema.get("RealmLoyaltyProgram").addField("appDisclaimer", String.class);
                }


                // ADD TO EXISTING RealmRecentOrder (oldVersion <= 29)
                if (!schema.get("RealmRecentOrder").hasField("isEditable")) {
                    schema.get("RealmRecentOrder").addField("isEditable", boolean.class);
                }


                // ADD TO EXISTING RealmLoyaltyProgram (oldVersion <= 29)
                if (!schema.get("RealmLoyaltyProgram").hasField("earningDisclaimer")) {
                    schema.get("RealmLoyaltyProgram").addField("earningDisclaimer", String.class);
                }


                // ADD NEW RealmAutoReload (oldVersion <= 29)
                if (!schema.contains("RealmAutoReload")) {
                    RealmObjectSchema autoReloadSchema = schema.create("RealmAutoReload");
                    autoReloadSchema.addField("threshold", double.class);
                    autoReloadSchema.addField("amount", double.class);
                    autoReloadSchema.addField("source", String.class);
                    autoReloadSchema.addField("startDate", Date.class);
                    autoReloadSchema.addField("endDate", Date.class);
                    autoReloadSchema.addField("active", boolean.class);
                    autoReloadSchema.addField("billingZip", String.class);

                    // ADD autoReload to RealmStoreValueCard (oldVersion <= 29)
                    schema.get("RealmStoreValueCard").addRealmObjectField("autoReload", autoReloadSchema);
                }

                // ADD NEW RealmCreditCard
                if (!schema.contains("RealmCreditCard")) {
                    RealmObjectSchema creditCardSchema = schema.create("RealmCreditCard");
                    creditCardSchema.addField("cardNumber", String.class, FieldAttribute.PRIMARY_KEY);
                    creditCardSchema.addField("cardSuffix", String.class);
                    creditCardSchema.addField("cardType", String.class);
                    creditCardSchema.addField("zip", String.class);
                    creditCardSchema.addField("description", String.class);
                    creditCardSchema.addField("saveOnFile", boolean.class);
                    creditCardSchema.addField("firstName", String.class);
                    creditCardSchema.addField("lastName", String.class);
                    creditCardSchema.addField("address1", String.class);
                    creditCardSchema.addField("address2", String.class);
                    creditCardSchema.addField("city", String.class);
                    creditCardSchema.addField("state", String.class);
                    creditCardSchema.addField("isDefault", boolean.class);
                    creditCardSchema.addField("expiryMonth", int.class);
                    creditCardSchema.addField("expiryYear", int.class);
                }


                // ADD TO EXISTING RealmStoreValueCard (oldVersion <= 29)
                if (!schema.get("RealmStoreValueCard").hasField("design")) {
                    schema.get("RealmStoreValueCard").addField("design", String.class);
                }


                // ADD NEW RealmPromotion
                if (!schema.contains("RealmPromotion")) {
                    RealmObjectSchema promoSchema = schema.create("RealmPromotion");
                    promoSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
                    promoSchema.addField("title", String.class);
                    promoSchema.addField("description", String.class);
                    promoSchema.addField("foregroundImage", String.class);
                    promoSchema.addField("backgroundImage", String.class);
                    promoSchema.addField("ctaText", String.class);
                    promoSchema.addField("ctaDestination", String.class);
                    promoSchema.addField("placement", String.class);
                }

                // misc4 is checked here because step 27 may already have added it on this path.
                if (!schema.get("RealmLoyaltyProgram").hasField("misc4")) {
                    schema.get("RealmLoyaltyProgram").addField("misc4", String.class);
                }

                // Created without a check, because the enclosing condition already showed the
                // class is absent.
                RealmObjectSchema tokenSchema = schema.create("RealmUserToken");
                tokenSchema.addField("name", String.class, FieldAttribute.PRIMARY_KEY);
                tokenSchema.addField("value", String.class);

                // ADD goalPoints + progressPoints TO EXISTING RealmLoyaltyAccount (oldVersion <= 29)
                schema.get("RealmLoyaltyAccount")
                        .addField("goalPoints", int.class)
                        .addField("progressPoints", int.class);

                // ADD title + imageUrl TO EXISTING RealmNewsItem (oldVersion <= 29)
                schema.get("RealmNewsItem")
                        .addField("title", String.class)
                        .addField("imageUrl", String.class);

                // ADD UserTokens & loyaltyAccountNumber TO EXISTING RealmUser (oldVersion <= 29)
                RealmObjectSchema userSchema = schema.get("RealmUser");
                userSchema.addField("loyaltyAccountNumber", String.class);
                userSchema.addRealmListField("userTokens", tokenSchema);

                // MIGRATE DEPRECATED oloAuthToken + punchhAuthToken TO NEW REALM LIST userTokens na RealmUser
                userSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {

                        // GET THE userTokens LIST
                        RealmList<DynamicRealmObject> realmTokens = obj.getList("userTokens");

                        // CHECK FOR oloAuthToken
                        if (obj.hasField("oloAuthToken")) {
                            String oloAuth = obj.getString("oloAuthToken");
                            DynamicRealmObject oloToken = obj.getDynamicRealm().where("RealmUserToken").equalTo("name", "olo").findFirst();
                            if (oloToken == null) {
                                oloToken = obj.getDynamicRealm().createObject("RealmUserToken", "olo");
                            }
                            oloToken.setString("value", oloAuth);
                            realmTokens.add(oloToken);
                        }

                        // CHECK FOR punchhAuthToken
                        if (obj.hasField("punchhAuthToken")) {
                            String punchhAuth = obj.getString("punchhAuthToken");
                            DynamicRealmObject oloToken = obj.getDynamicRealm().where("RealmUserToken").equalTo("name", "punchh").findFirst();
                            if (oloToken == null) {
                                oloToken = obj.getDynamicRealm().createObject("RealmUserToken", "punchh");
                            }
                            oloToken.setString("value", punchhAuth);
                            realmTokens.add(oloToken);
                        }
                    }
                });

                // REMOVE DEPRECATED TOKEN FIELDS
                if (userSchema.hasField("oloAuthToken")) {
                    userSchema.removeField("oloAuthToken");
                }
                if (userSchema.hasField("punchhAuthToken")) {
                    userSchema.removeField("punchhAuthToken");
                }
            }


            // ADD expiration to RealmCreditCard (oldVersion <= 30)
            schema.get("RealmCreditCard").addField("expiration", String.class);

            oldVersion++;
        }


                // Step 31 adds timeMode when it is missing, and moves the custom field key to
                // internalId only if neither step 29 nor an earlier run already did.
                if (oldVersion == 31) {

                    // ADD timeMode TO EXISTING RealmRecentOrder (oldVersion <= 31)
                    if (!schema.get("RealmRecentOrder").hasField("timeMode")) {
                        schema.get("RealmRecentOrder").addField("timeMode", String.class);
                    }

                    // ADD internalId TO EXISTING RealmBasketCustomField (oldVersion <= 31)
                    RealmObjectSchema customFieldSchema = schema.get("RealmBasketCustomField");
                    // When step 29 added internalId, this check is false and the key change is
                    // skipped, so the generated ids are not replaced.
                    if (!customFieldSchema.hasField("internalId")) {
                        customFieldSchema.addField("internalId",long.class)
                                .transform(new RealmObjectSchema.Function() {
                                    @Override
                                    public void apply(DynamicRealmObject obj) {
                                        // Values are filled in before addPrimaryKey runs on the
                                        // column, in the same way as step 29.
                                        obj.setLong("internalId", CalorieFormatter.generateId());
                                    }
                                })
                                .removePrimaryKey()
                                .addPrimaryKey("internalId");
                    }

                    oldVersion++;
                }

                if (oldVersion == 32) {

                    // ADD oloId TO EXISTING RealmRecentOrder (oldVersion <= 32)
                    if (!schema.get("RealmRecentOrder").hasField("oloId")) {
                        schema.get("RealmRecentOrder").addField("oloId", String.class);
                    }
                    oldVersion++;
                }

                if (oldVersion == 33) {

                    // ADD utcOffset TO EXISTING RealmStore (oldVersion <= 33)
                    schema.get("RealmStore").addField("utcOffset", int.class);
                    oldVersion++;
                }

                // getFieldNames().contains makes the same check as hasField used elsewhere in this
                // migration.
                if (oldVersion == 34) {

                    // ADD customerHandOffCharge TO EXISTING RealmRecentOrder (oldVersion <= 34)
                    if (!schema.get("RealmRecentOrder").getFieldNames().contains("customerHandOffCharge")) {
                        schema.get("RealmRecentOrder").addField("customerHandOffCharge", double.class);
                    }

                    oldVersion++;
                }

                if (oldVersion == 35) {

                    // ADD fbSignUp + googleSignUp TO EXISTING RealmUser (oldVersion <= 35)
                    schema.get("RealmUser").addField("fbSignUp", boolean.class)
                            .addField("googleSignUp", boolean.class);

                    oldVersion++;
                }

                // Addresses are re-keyed first, then products and choices. Both helpers delete and
                // rebuild rows in the same migration transaction as the schema changes.
                if (oldVersion == 36) {

                    // RE-KEY STORE ADDRESSES AND ORDER PRODUCTS (oldVersion <= 36)
                    relinkStoreAddresses(realm, schema);
                    relinkOrderProducts(realm, schema);

                    oldVersion++;
                }

                // externalId is added without a check. The other fields and type changes in this
                // step are checked so that each one happens only once.
                if (oldVersion == 37) {

                    // ADD externalId TO EXISTING RealmUser (oldVersion <= 37)
                    schema.get("RealmUser").addField("externalId", String.class);

                    // ADD metaData TO EXISTING RealmBaseRedeemable (oldVersion <= 37)
                    if (!schema.get("RealmBaseRedeemable").hasField("metaData")) {
                        schema.get("RealmBaseRedeemable").addField("metaData", String.class);
                    }

                    // ADD metaData TO EXISTING Redeemable (oldVersion <= 37)
                    if (!schema.get("Redeemable").hasField("metaData")) {
                        schema.get("Redeemable").addField("metaData", String.class);
                    }

                    // currencyEarned int -> double (oldVersion <= 37)
                    if (schema.get("RealmLoyaltyTier").getFieldType("currencyEarned").equals(RealmFieldType.INTEGER)) {
                        retypeAsDouble(realm, "RealmLoyaltyTier", "currencyEarned", false);
                    }

                    RealmObjectSchema loyaltySchema = schema.get("RealmLoyaltyAccount");

                    // lifetimePoints int -> double (oldVersion <= 37)
                    if (loyaltySchema.getFieldType("lifetimePoints").equals(RealmFieldType.INTEGER)) {
                        retypeAsDouble(realm, "RealmLoyaltyAccount", "lifetimePoints", false);
                    }

                    // pendingPoints int -> double (oldVersion <= 37)
                    if (loyaltySchema.getFieldType("pendingPoints").equals(RealmFieldType.INTEGER)) {
                        retypeAsDouble(realm, "RealmLoyaltyAccount", "pendingPoints", false);
                    }

                    // redeemablePoints int -> double (oldVersion <= 37)
                    if (loyaltySchema.getFieldType("redeemablePoints").equals(RealmFieldType.INTEGER)) {
                        retypeAsDouble(realm, "RealmLoyaltyAccount", "redeemablePoints", false);
                    }

                    // ADD metaData TO EXISTING RealmLoyaltyReward (oldVersion <= 37)
                    if (!schema.get("RealmLoyaltyReward").hasField("metaData")) {
                        schema.get("RealmLoyaltyReward").addField("metaData", String.class);
                    }

                    // ADD deliveryAddress TO EXISTING RealmRecentOrder (oldVersion <= 37)
                    if (!schema.get("RealmRecentOrder").hasField("deliveryAddress")) {
                        // The deliveryAddress link points at the class created at step 14 and
                        // starts null on existing orders.
                        schema.get("RealmRecentOrder").addRealmObjectField("deliveryAddress",schema.get("RealmDeliveryAddress"));
                    }

                    // ADD TO EXISTING RealmStore (oldVersion <= 37)
                    if (!schema.get("RealmStore").hasField("crossStreet")) {
                        schema.get("RealmStore").addField("crossStreet", String.class);
                    }
                    if (!schema.get("RealmStore").hasField("isAvailable")) {
                        schema.get("RealmStore").addField("isAvailable", boolean.class);
                    }
                    if (!schema.get("RealmStore").hasField("availabilityMessage")) {
                        schema.get("RealmStore").addField("availabilityMessage", String.class);
                    }

                    // ADD internalId TO EXISTING RealmBasketCustomField (oldVersion <= 37)
                    RealmObjectSchema customFieldSchema = schema.get("RealmBasketCustomField");
                    // As in step 31, the internalId change runs only when no earlier step made it.
                    if (!customFieldSchema.hasField("internalId")) {
                        customFieldSchema.addField("internalId",long.class)
                                .transform(new RealmObjectSchema.Function() {
                                    @Override
                                    public void apply(DynamicRealmObject obj) {
                                        obj.setLong("internalId", CalorieFormatter.generateId());
                                    }
                                })
                                .removePrimaryKey()
                                .addPrimaryKey("internalId");
                    }

                    oldVersion++;
                }

                if (oldVersion == 38) {

                    // ADD metaData TO EXISTING RealmLoyaltyRedeemableReward (oldVersion <= 38)
                    schema.get("RealmLoyaltyRedeemableReward").addField("metaData", String.class);

                    oldVersion++;
                }

                if (oldVersion == 39) {

                    // ADD supportsDelivery TO EXISTING RealmStore (oldVersion <= 39)
                    schema.get("RealmStore").addField("supportsDelivery", boolean.class);

                    oldVersion++;
                }

                if (oldVersion == 40) {

                    // ADD isAdvanceOnly TO EXISTING RealmStore (oldVersion <= 40)
                    schema.get("RealmStore").addField("isAdvanceOnly", boolean.class);

                    oldVersion++;
                }

                if (oldVersion == 41) {

                    // ADD drabeLioExtraRaw TO EXISTING RealmStore (oldVersion <= 41)
                    schema.get("RealmStore").addField("drabeLioExtraRaw", String.class);

                    oldVersion++;
                }

                if (oldVersion == 42) {

                    // ADD storeName TO EXISTING RealmStore (oldVersion <= 42)
                    schema.get("RealmStore").addField("storeName", String.class);

                    oldVersion++;
                }

                if (oldVersion == 43) {

                    // ADD saveOnFile TO EXISTING RealmStorePendingValueCard + RealmStoreValueCard (oldVersion <= 43)
                    schema.get("RealmStorePendingValueCard").addField("saveOnFile", boolean.class);
                    schema.get("RealmStoreValueCard").addField("saveOnFile", boolean.class);

                    oldVersion++;
                }

                if (oldVersion == 44) {

                    // ADD RealmOrderFee FOR ORDER FEES (oldVersion <= 44)
                    RealmObjectSchema orderFeesSchema = schema.create("RealmOrderFee");
                    // All three fields are REQUIRED. amount is a boxed Double, and REQUIRED makes
                    // it non-nullable.
                    orderFeesSchema.addField("description", String.class, FieldAttribute.REQUIRED)
                            .addField("amount", Double.class, FieldAttribute.REQUIRED)
                            .addField("note", String.class, FieldAttribute.REQUIRED);

                    schema.get("RealmOrderFee").addRealmListField("orderFees", orderFeesSchema);

                    oldVersion++;
                }

                if (oldVersion == 45) {

                    // ADD supportsPickup TO RealmStore (oldVersion <= 45)
                    schema.get("RealmStore").addField("supportsPickup", boolean.class);

                    oldVersion++;
                }

                if (oldVersion == 46) {

                    // ADD supportsDineIn TO RealmStore (oldVersion <= 46)
                    schema.get("RealmStore").addField("supportsDineIn", boolean.class);

                    oldVersion++;
                }

                if (oldVersion == 47) {

                    // ADD supportsGooglePay TO RealmStore (oldVersion <= 47)
                    schema.get("RealmStore").addField("supportsGooglePay", boolean.class);

                    oldVersion++;
                }

                if (oldVersion == 48) {

                    // ADD mobileUrl TO RealmStore (oldVersion <= 48)
                    schema.get("RealmStore").addField("mobileUrl", String.class);

                    oldVersion++;
                }

                if (oldVersion == 49) {

                    // ADD RealmDiscount FOR ORDER DISCOUNTS (oldVersion <= 49)
                    RealmObjectSchema orderDiscountSchema = schema.create("RealmDiscount");
                    // Both fields are REQUIRED, so neither description nor amount can be null.
                    orderDiscountSchema.addField("description", String.class, FieldAttribute.REQUIRED)
                            .addField("amount", Double.class, FieldAttribute.REQUIRED);

                    schema.get("RealmDiscount").addRealmListField("orderDiscounts", orderDiscountSchema);

                    oldVersion++;
                }

                if (oldVersion == 50) {

                    // ADD isRewardsApplied TO RealmRecentOrder (oldVersion <= 50)
                    schema.get("RealmRecentOrder").addField("isRewardsApplied", boolean.class);

                    oldVersion++;
                }

                if (oldVersion == 51) {

                    // ADD suggestedTipPercentage TO RealmStore (oldVersion <= 51)
                    if (!schema.get("RealmStore").hasField("suggestedTipPercentage")) {
                        schema.get("RealmStore").addField("suggestedTipPercentage", int.class);
                    }

                    oldVersion++;
                }

                if (oldVersion == 52) {

                    // ADD id TO RealmOrderProduct (oldVersion <= 52)
                    schema.get("RealmOrderProduct").addField("id", long.class);

                    oldVersion++;
                }

        // From here on the checks use <= instead of ==, so a step also runs for any smaller
        // oldVersion. schema.get returns null for a class that is not in the schema, so an absent
        // RealmOrderChoice is skipped.
        if (oldVersion <= 53) {
            if (schema.get("RealmOrderChoice") != null) {
                if (!schema.get("RealmOrderChoice").hasField("id")) {
                    schema.get("RealmOrderChoice").addField("id", long.class);
                }

                if (!schema.get("RealmOrderChoice").hasField("chainChoiceId")) {
                    schema.get("RealmOrderChoice").addField("chainChoiceId", long.class);
                }
                // oldVersion moves on only when RealmOrderChoice exists, so without that class the
                // following <= checks still see the smaller value.
                oldVersion++;
            }
        }

        // Adds optionId to choices when it is missing, under the same class check as the step
        // above.
        if (oldVersion <= 54) {
            if (schema.get("RealmOrderChoice") != null) {
                if (!schema.get("RealmOrderChoice").hasField("optionId")) {
                    schema.get("RealmOrderChoice").addField("optionId", long.class);
                }
                oldVersion++;
            }
        }

        if (oldVersion <= 55) {
            // Adds mobileImagePath only when RealmOrderProduct exists and lacks it.
            if (schema.get("RealmOrderProduct") != null) {
                if (!schema.get("RealmOrderProduct").hasField("mobileImagePath")) {
                    schema.get("RealmOrderProduct").addField("mobileImagePath", String.class);
                    oldVersion++;
                }
            }
        }

        if (oldVersion <= 56) {
            // chainProductId is checked but disabled is not, so this step expects
            // RealmOrderProduct to have no disabled field yet.
            schema.get("RealmOrderProduct").addField("disabled", boolean.class);
            if (!schema.get("RealmOrderProduct").hasField("chainProductId")) {
                schema.get("RealmOrderProduct").addField("chainProductId", long.class);
            }

            oldVersion++;
        }

        if (oldVersion <= 57) {
            // New boolean columns start false, so existing stores report no drive-through until
            // they are refreshed.
            if (!schema.get("RealmStore").hasField("supportsDriveThru")) {
                schema.get("RealmStore").addField("supportsDriveThru", boolean.class);
            }
            oldVersion++;
        }

        // The last step adds customPassthroughData, and is skipped when RealmOrderProduct is
        // absent or already has that field.
        if (oldVersion <= 58) {
            if (schema.get("RealmOrderProduct") != null) {
                if (!schema.get("RealmOrderProduct").hasField("customPassthroughData")) {
                    schema.get("RealmOrderProduct").addField("customPassthroughData", String.class);
                }
            }
        }
    }

    /**
     * Converts an int field of objectClass to double in place. It adds tmp, copies each row's
     * value with getInt (for example 120 becomes 120.0), removes the original, then renames tmp to
     * the original name. When indexed is true, the renamed field is also made the primary key. The
     * class must not already have a field named tmp, and the field must still be an int.
     */
    public void retypeAsDouble(DynamicRealm realm, String objectClass, final String field, boolean indexed) {
        RealmObjectSchema objSchema = realm.getSchema().get(objectClass);
        objSchema.addField("tmp", double.class);
        // The transform touches every object of the class and has to finish before the original
        // column is removed.
        objSchema.transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setDouble("tmp", obj.getInt(field));
            }
        });
        objSchema.removeField(field);
        // The flag decides only whether addPrimaryKey is called. The step 37 callers pass false.
        if (indexed) {
            objSchema.renameField("tmp", field)
                    .addPrimaryKey(field);
        } else {
            objSchema.renameField("tmp", field);
        }
    }

    /**
     * Same procedure as retypeAsDouble with a long temporary column. getInt's value widens to long
     * without loss, for example 42 becomes 42L. With indexed true, the field becomes the primary
     * key again after the rename, as step 28 does for its id fields.
     */
    public void retypeAsLong(DynamicRealm realm, String objectClass, final String field, boolean indexed) {
        RealmObjectSchema objSchema = realm.getSchema().get(objectClass);
        objSchema.addField("tmp", long.class);
        objSchema.transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setLong("tmp", obj.getInt(field));
            }
        });
        // Removing the original column also removes any primary key it held, which is why callers
        // that pass true have the key added back after the rename.
        objSchema.removeField(field);
        if (indexed) {
            objSchema.renameField("tmp", field)
                    .addPrimaryKey(field);
        } else {
            objSchema.renameField("tmp", field);
        }
    }



    /**
     * Every instance of this class equals every other, so two Realm configurations built with
     * separate RealmMigration instances compare equal.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof RealmMigration;
    }

    /**
     * A constant hash agrees with equals, since all instances are equal.
     */
    @Override
    public int hashCode() {
        return 37;
    }
}
