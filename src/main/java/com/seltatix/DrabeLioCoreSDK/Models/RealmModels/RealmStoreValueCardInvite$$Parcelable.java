/*
 * Lets a RealmStoreValueCardInvite travel through an Android Parcel by writing its fields in a
 * fixed order and reading them back in the same order. write and read share an IdentityCollection
 * that gives each object an integer id. An object met for the first time is written as a fresh id
 * followed by its fields, and a later meeting writes only the id, so repeated references come back
 * as one instance. The nested gift card goes through RealmStorePendingValueCard$$Parcelable with
 * the same collection, which keeps ids consistent across the whole graph.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RealmStoreValueCardInvite$$Parcelable
    implements Parcelable, ParcelWrapper<RealmStoreValueCardInvite> {

  private RealmStoreValueCardInvite realmStoreValueCardInvite$$0;

  public static final Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable> CREATOR = new Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable>() {
    @Override
    public RealmStoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel) {
      // Each incoming parcel starts with an empty IdentityCollection, so ids from the write side
      // are matched only within this one parcel.
      return new RealmStoreValueCardInvite$$Parcelable(
          RealmStoreValueCardInvite$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RealmStoreValueCardInvite$$Parcelable[] newArray(int size) {
      return new RealmStoreValueCardInvite$$Parcelable[size];
    }
  };

  public RealmStoreValueCardInvite$$Parcelable(RealmStoreValueCardInvite realmStoreValueCardInvite$$2) {
    realmStoreValueCardInvite$$0 = realmStoreValueCardInvite$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    RealmStoreValueCardInvite$$Parcelable.write(realmStoreValueCardInvite$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(RealmStoreValueCardInvite realmStoreValueCardInvite$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an object not yet written to this parcel.
    int identity = identityMap.getKey(realmStoreValueCardInvite$$2);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(realmStoreValueCardInvite$$2));
      parcel.writeDouble(realmStoreValueCardInvite$$2.getAmount());
      parcel.writeString(realmStoreValueCardInvite$$2.getInvitationType());
      // The field order is amount, invitationType, gift card, invitationId, invitationDate,
      // status, and read consumes exactly this order. Changing one side alone shifts every later
      // value.
      com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable.write(
          realmStoreValueCardInvite$$2.getGiftCard(), parcel, flags, identityMap);
      parcel.writeLong(realmStoreValueCardInvite$$2.getInvitationId());
      parcel.writeSerializable(realmStoreValueCardInvite$$2.getInvitationDate());
      parcel.writeString(realmStoreValueCardInvite$$2.getStatus());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RealmStoreValueCardInvite getParcel() {
    return realmStoreValueCardInvite$$0;
  }

  public static RealmStoreValueCardInvite read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved id belongs to an object whose fields are still being read, so the parcel is
      // referring back into an unfinished instance.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RealmStoreValueCardInvite) identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      RealmStoreValueCardInvite realmStoreValueCardInvite$$1 = new RealmStoreValueCardInvite();
      // The new instance is registered under a reserved key before its fields are read, and under
      // the parcel's id once it is complete. Later occurrences of that id in the same parcel then
      // return it from the branch above.
      identityMap.put(reservation, realmStoreValueCardInvite$$1);

      // Assign values from the parcel.
      realmStoreValueCardInvite$$1.setAmount(parcel.readDouble());
      realmStoreValueCardInvite$$1.setInvitationType(parcel.readString());
      realmStoreValueCardInvite$$1.setGiftCard(com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable.read(
          parcel, identityMap));
      realmStoreValueCardInvite$$1.setInvitationId(parcel.readLong());
      // readSerializable returns a Serializable, so the value is cast back to Date.
      realmStoreValueCardInvite$$1.setInvitationDate((java.util.Date) parcel.readSerializable());
      realmStoreValueCardInvite$$1.setStatus(parcel.readString());

      identityMap.put(identity, realmStoreValueCardInvite$$1);

      return realmStoreValueCardInvite$$1;
    }
  }
}
