/*
 * Wraps a MigrationUser so it can travel in an Android Parcel: write emits an identity key and
 * then the public fields in a fixed order, and read consumes them in that same order into a new
 * MigrationUser. writeToParcel and CREATOR each start with an empty IdentityCollection, which is
 * also passed to UserRelation$$Parcelable, so an instance met twice in one pass is sent the second
 * time as its key alone. Any change to the sequence in write must be mirrored in read, or every
 * later value lands in the wrong field.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MigrationUser$$Parcelable
        implements Parcelable, ParcelWrapper<MigrationUser>
{

    private MigrationUser migrationUser$$0;
    /**
     * Android uses this static CREATOR to rebuild the wrapper, and each call decodes the user with
     * a fresh identity map.
     */
    public static final Parcelable.Creator<MigrationUser$$Parcelable> CREATOR = new Parcelable.Creator<MigrationUser$$Parcelable>() {


        @Override
        public MigrationUser$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new MigrationUser$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public MigrationUser$$Parcelable[] newArray(int size) {
            return new MigrationUser$$Parcelable[size] ;
        }

    }
    ;

    public MigrationUser$$Parcelable(MigrationUser user$$2) {
        migrationUser$$0 = user$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(migrationUser$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(MigrationUser migrationUser$$1, Parcel parcel$$3, int flags, IdentityCollection parcelIdentityMap$$1) {
        // getKey returns -1 when this user has not been written in the current pass; any other
        // value is its earlier key, and then only that key is written.
        int identity = parcelIdentityMap$$1.getKey(migrationUser$$1);
        if(identity != -1)
        {
            parcel$$3.writeInt(identity);
        }
        else
        {
            parcel$$3.writeInt(parcelIdentityMap$$1.put(migrationUser$$1));
            parcel$$3.writeString(migrationUser$$1.birthday);
            parcel$$3.writeString(migrationUser$$1.firstName);
            parcel$$3.writeString(migrationUser$$1.lastName);
            parcel$$3.writeString(migrationUser$$1.zipCode);
            parcel$$3.writeString(migrationUser$$1.favouriteLocation);
            parcel$$3.writeString(migrationUser$$1.address);
            parcel$$3.writeString(migrationUser$$1.phone);
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel$$3.writeInt(migrationUser$$1.pushNotificationSubscription?1:0);
            // -1 marks a null list and 0 an empty one, so read can tell them apart; two relations
            // write 2 followed by two UserRelation records.
            if(migrationUser$$1.userRelations == null)
            {
                parcel$$3.writeInt(-1);
            }
            else
            {
                parcel$$3.writeInt(migrationUser$$1.userRelations.size());
                for (UserRelation userRelation$$1 : migrationUser$$1.userRelations) {
                    // The shared identity map lets a relation that is also used elsewhere in the
                    // same pass be written only once.
                    UserRelation$$Parcelable.write(userRelation$$1,parcel$$3,flags,parcelIdentityMap$$1);
                }
            }
            parcel$$3.writeInt(migrationUser$$1.emailSubscription?1:0);
            parcel$$3.writeString(migrationUser$$1.email);
            parcel$$3.writeString(migrationUser$$1.anniversary);
        }
    }

    public static MigrationUser read(Parcel parcel$$4, IdentityCollection parcelIdentityMap$$0) {
        int identity = parcel$$4.readInt();
        MigrationUser migrationUser$$0;
        if (parcelIdentityMap$$0.containsKey(identity)) {
            // A key that is only reserved names an object whose reading has not finished, so read
            // stops with ParcelerRuntimeException.
            if(parcelIdentityMap$$0.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            migrationUser$$0 = ((MigrationUser) parcelIdentityMap$$0.get(identity));
        }
        else
        {
            // The empty user is stored under a reserved id before its fields are read, and under
            // the key from the stream once all fields are set.
            int newId = parcelIdentityMap$$0.reserve();

            migrationUser$$0 = new MigrationUser();
            parcelIdentityMap$$0.put(newId, migrationUser$$0);
            migrationUser$$0.birthday = parcel$$4.readString();
            migrationUser$$0.firstName = parcel$$4.readString();
            migrationUser$$0.lastName = parcel$$4.readString();
            migrationUser$$0.zipCode = parcel$$4.readString();
            migrationUser$$0.favouriteLocation = parcel$$4.readString();
            migrationUser$$0.address = parcel$$4.readString();
            migrationUser$$0.phone = parcel$$4.readString();
            migrationUser$$0.pushNotificationSubscription = parcel$$4.readInt()==1;
            int size$$1 = parcel$$4.readInt();
            ArrayList<UserRelation> list$$0;
            if(size$$1 < 0)
            {
                list$$0 = null;
            }
            else
            {
                list$$0 = new ArrayList<>(size$$1);

                for(int i$$0 = 0; i$$0<size$$1; i$$0++)
                {
                    UserRelation element$$4;


                    element$$4 = UserRelation$$Parcelable.read(parcel$$4, parcelIdentityMap$$0);


                    list$$0.add(element$$4);
                }
            }

            migrationUser$$0.userRelations = list$$0;
            migrationUser$$0.emailSubscription = parcel$$4.readInt()==1;
            migrationUser$$0.email = parcel$$4.readString();
            migrationUser$$0.anniversary = parcel$$4.readString();
            parcelIdentityMap$$0.put(identity,migrationUser$$0);
        }
        return migrationUser$$0;
    }

    @Override
    public MigrationUser getParcel() {
        return migrationUser$$0;
    }
}
