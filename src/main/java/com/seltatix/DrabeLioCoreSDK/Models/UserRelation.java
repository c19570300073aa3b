package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A relative of a migrated user (child, partner...) with a name and birthday; read by Gson from
 * the user_relations array of the migration JSON.
 */
@Parcel
public class UserRelation {
    public int id;
    public String birthday;
    public String name;
    public String relation;

    public UserRelation() {
    }
}
