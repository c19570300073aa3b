/*
 * Moves a UserRelation through an Android Parcel by reading and writing its public fields
 * directly. write and read share one IdentityCollection per pass. A relation met a second time is
 * therefore written only as its identity number and read back as the instance already built.
 * CREATOR starts a new collection for each read, writeToParcel starts one for each write, and
 * getParcel returns the wrapped object.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around UserRelation: id, birthday, name and relation follow the identity int
 * in the order written below.
 */
public class UserRelation$$Parcelable
        implements Parcelable, ParcelWrapper<UserRelation>
{

    private UserRelation userRelation$$0;
    public static final Parcelable.Creator<UserRelation$$Parcelable> CREATOR = new Parcelable.Creator<UserRelation$$Parcelable>() {


        @Override
        public UserRelation$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new UserRelation$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public UserRelation$$Parcelable[] newArray(int size) {
            return new UserRelation$$Parcelable[size] ;
        }

    }
    ;

    public UserRelation$$Parcelable(UserRelation userRelation$$2) {
        userRelation$$0 = userRelation$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(userRelation$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(UserRelation userRelation$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // The code treats -1 as "not yet written in this pass". Otherwise only the existing number
        // is emitted, so the object appears in full once.
        int identity = identityMap$$1.getKey(userRelation$$1);
        if(identity != -1)
        {
            parcel$$3.writeInt(identity);
        }
        else
        {
            // The assigned number precedes the fields so that read can register the object first.
            parcel$$3.writeInt(identityMap$$1.put(userRelation$$1));
            // The order id, birthday, name, relation must match the order of the reads below.
            parcel$$3.writeInt(userRelation$$1.id);
            parcel$$3.writeString(userRelation$$1.birthday);
            parcel$$3.writeString(userRelation$$1.name);
            parcel$$3.writeString(userRelation$$1.relation);
        }
    }

    public static UserRelation read(Parcel parcel$$4, IdentityCollection identityMap$$0) {
        int identity = parcel$$4.readInt();
        UserRelation userRelation$$0;
        // A known identity returns the same instance, which keeps shared references shared after
        // reading.
        if (identityMap$$0.containsKey(identity)) {
            // An identity that is still only reserved belongs to an object whose fields are not
            // read yet, so reading stops with an exception.
            if(identityMap$$0.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            userRelation$$0 = ((UserRelation) identityMap$$0.get(identity));
        }
        else
        {
            int newId = identityMap$$0.reserve();
            UserRelation param$$1;

            param$$1 = new UserRelation();
            // The empty object is registered before its fields are read.
            identityMap$$0.put(newId, param$$1);
            param$$1.id = parcel$$4.readInt();
            param$$1.birthday = parcel$$4.readString();
            param$$1.name = parcel$$4.readString();
            param$$1.relation = parcel$$4.readString();
            userRelation$$0 = param$$1;

            // Stored under the identity read from the parcel, so later references to that number
            // resolve to this object.
            identityMap$$0.put(identity,userRelation$$0);
        }
        return userRelation$$0;
    }

    @Override
    public UserRelation getParcel() {
        return userRelation$$0;
    }
}
