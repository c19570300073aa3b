/*
 * Holds a user's profile and marketing consent flags. It is built either empty, which
 * MigrationUser$$Parcelable relies on when reading from a Parcel, or from a JSON object. The JSON
 * constructor requires email, first_name, last_name and zip_code, and reads the remaining keys
 * only when they are present and not null. Any JSONException is logged through Logger.f instead of
 * thrown, so a caller may receive a partly filled object.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import com.google.gson.reflect.TypeToken;
import com.seltatix.DrabeLioCoreSDK.Utils.GsonProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import logging.Logger;

@Parcel
public class MigrationUser {
    public String email;
    public String firstName;
    public String lastName;
    public String zipCode;
    public String phone;
    public String address;
    public String birthday;
    public String anniversary;
    public boolean pushNotificationSubscription;
    public boolean emailSubscription;
    public List<UserRelation> userRelations;
    public String favouriteLocation;

    public MigrationUser() {
    }

    /**
     * All reads share one try block: if a required key such as last_name is missing, getString
     * throws, and lastName, zipCode and every later field keep their defaults of null or false.
     */
    public MigrationUser(JSONObject json) {

        try {

            this.email = json.getString("email");
            this.firstName = json.getString("first_name");
            this.lastName = json.getString("last_name");
            this.zipCode = json.getString("zip_code");

            if (!json.isNull("phone")) {
                this.phone = json.getString("phone");
            }
            if (!json.isNull("address")) {
                this.address = json.getString("address");
            }
            if (!json.isNull("birthday")) {
                this.birthday = json.getString("birthday");
            }
            if (!json.isNull("anniversary")) {
                this.anniversary = json.getString("anniversary");
            }
            // Subscription flags may come as booleans or as 0/1 integers
            if (!json.isNull("marketing_pn_subscription")) {
                // getBoolean is tried first; if it fails, getInt is used and any nonzero value
                // counts as true, so 1 gives true and 0 gives false; if neither works, the error
                // is logged and the flag stays false.
                try {
                    this.pushNotificationSubscription = json.getBoolean("marketing_pn_subscription");
                } catch (Exception boolExp) {
                    try {
                        int value = json.getInt("marketing_pn_subscription");
                        this.pushNotificationSubscription = value != 0;
                    } catch (JSONException e) {
                        Logger.f(e);
                        this.pushNotificationSubscription = false;
                    }
                }
            }
            if (!json.isNull("marketing_email_subscription")) {
                try {
                    this.emailSubscription = json.getBoolean("marketing_email_subscription");
                } catch (Exception boolExp) {
                    try {
                        int value = json.getInt("marketing_email_subscription");
                        this.emailSubscription = value != 0;
                    } catch (JSONException e) {
                        Logger.f(e);
                        this.emailSubscription = false;
                    }
                }
            }
            if (!json.isNull("user_relations")) {
                // The relations array is turned back into text and handed to the shared Gson
                // instance, which maps each element to a UserRelation in an ArrayList.
                this.userRelations = GsonProvider.getGson().fromJson(json.getJSONArray("user_relations").toString(), new TypeToken<ArrayList<UserRelation>>() {
                }.getType());
            }
            if (json.has("favourite_location_ids") && !json.isNull("favourite_location_ids"))
                this.favouriteLocation = json.getString("favourite_location_ids");

        } catch (JSONException e) {
            Logger.f(e);
        }
    }
}
