/*
 * Moves a CustomChoiceField across an Android Parcel as an int identity key, then fieldId, then
 * value. writeToParcel and CREATOR.createFromParcel each start a new IdentityCollection and defer
 * to the static write and read. Other wrappers may call these with a shared collection, so a field
 * reached twice is written once and rebuilt once.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around CustomChoiceField.
 */
public class CustomChoiceField$$Parcelable
        implements Parcelable, ParcelWrapper<CustomChoiceField>
{

    private CustomChoiceField customChoiceField$$0;
    public static final Parcelable.Creator<CustomChoiceField$$Parcelable> CREATOR = new Parcelable.Creator<CustomChoiceField$$Parcelable>() {


        @Override
        public CustomChoiceField$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new CustomChoiceField$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public CustomChoiceField$$Parcelable[] newArray(int size) {
            return new CustomChoiceField$$Parcelable[size] ;
        }

    }
    ;

    public CustomChoiceField$$Parcelable(CustomChoiceField customChoiceField$$2) {
        customChoiceField$$0 = customChoiceField$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(customChoiceField$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(CustomChoiceField customChoiceField$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // A result other than -1 is the key this field was given when first written in the
        // collection, and that key is all that gets written.
        int identity$$0 = identityMap$$1.getKey(customChoiceField$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the field and returns its new key; read will register the rebuilt
            // field under that same key.
            parcel$$1.writeInt(identityMap$$1.put(customChoiceField$$1));
            parcel$$1.writeLong(customChoiceField$$1.fieldId);
            parcel$$1.writeString(customChoiceField$$1.value);
        }
    }

    public static CustomChoiceField read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        CustomChoiceField customChoiceField$$3;
        // A key already present is a back-reference: if its slot is only reserved the object is
        // still being built and reading throws, otherwise the stored object is returned.
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            customChoiceField$$3 = ((CustomChoiceField) identityMap$$2.get(identity$$1));
        } else {
            // The empty field is put under a reservation first, and its values follow in the order
            // write sent them, fieldId then value.
            int reservation$$0 = identityMap$$2.reserve();
            CustomChoiceField param$$0 = new CustomChoiceField();
            identityMap$$2.put(reservation$$0, param$$0);
            long field$$r0 = parcel$$2.readLong();
            param$$0.fieldId = field$$r0;
            String field$$r1 = parcel$$2.readString();
            param$$0.value = field$$r1;
            customChoiceField$$3 = param$$0;
            identityMap$$2.put(identity$$1, customChoiceField$$3);
        }
        return customChoiceField$$3;
    }

    @Override
    public CustomChoiceField getParcel() {
        return customChoiceField$$0;
    }
}
