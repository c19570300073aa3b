/*
 * Moves a Disclaimer across an Android Parcel as an int identity key, code, disclaimer, the images
 * map as a count followed by key/value string pairs, then name. write and read must keep this
 * order, since the Parcel carries no labels. writeToParcel and CREATOR.createFromParcel each begin
 * a fresh IdentityCollection before calling the static methods.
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
 * Parcelable wrapper around Disclaimer.
 */
public class Disclaimer$$Parcelable
        implements Parcelable, ParcelWrapper<Disclaimer>
{

    private Disclaimer disclaimer$$0;
    public static final Parcelable.Creator<Disclaimer$$Parcelable> CREATOR = new Parcelable.Creator<Disclaimer$$Parcelable>() {


        @Override
        public Disclaimer$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new Disclaimer$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public Disclaimer$$Parcelable[] newArray(int size) {
            return new Disclaimer$$Parcelable[size] ;
        }

    }
    ;

    public Disclaimer$$Parcelable(Disclaimer disclaimer$$2) {
        disclaimer$$0 = disclaimer$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(disclaimer$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(Disclaimer disclaimer$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // Returns -1 for a disclaimer not yet written in this collection; a known one is written
        // as its key only.
        int identity$$0 = identityMap$$1.getKey(disclaimer$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(disclaimer$$1));
            parcel$$1.writeString(disclaimer$$1.code);
            parcel$$1.writeString(disclaimer$$1.disclaimer);
            Map<String, String> map$$w2 = disclaimer$$1.images;
            // A null map is marked by -1 so read restores null, not an empty map; an empty map
            // writes 0 and no pairs.
            if (map$$w2 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(map$$w2.size());
                // Pairs go out in the source map's iteration order; read puts them into a HashMap,
                // so the restored order follows HashMap rather than the order written.
                for (Map.Entry<String, String> entry$$w2 : map$$w2.entrySet()) {
                    parcel$$1.writeString(entry$$w2.getKey());
                    parcel$$1.writeString(entry$$w2.getValue());
                }
            }
            // name is written after the map, so read takes it only once all pairs are consumed.
            parcel$$1.writeString(disclaimer$$1.name);
        }
    }

    public static Disclaimer read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        Disclaimer disclaimer$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // A reserved key means the disclaimer is still being built, so reading stops with an
            // exception instead of returning it half filled.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            disclaimer$$3 = ((Disclaimer) identityMap$$2.get(identity$$1));
        } else {
            // Registered under a reservation first, then under the parcel's key once every field
            // is set.
            int reservation$$0 = identityMap$$2.reserve();
            Disclaimer param$$0 = new Disclaimer();
            identityMap$$2.put(reservation$$0, param$$0);
            String field$$r0 = parcel$$2.readString();
            param$$0.code = field$$r0;
            String field$$r1 = parcel$$2.readString();
            param$$0.disclaimer = field$$r1;
            int size$$r2 = parcel$$2.readInt();
            Map<String, String> field$$r2;
            if (size$$r2 < 0) {
                field$$r2 = null;
            } else {
                // The map is sized from the entry count; a count of 2 reads a key and a value,
                // then a second key and value.
                field$$r2 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size$$r2));
                for (int i$$r2 = 0; i$$r2 < size$$r2; i$$r2++) {
                    String key$$r2 = parcel$$2.readString();
                    String value$$r2 = parcel$$2.readString();
                    field$$r2.put(key$$r2, value$$r2);
                }
            }
            param$$0.images = field$$r2;
            String field$$r3 = parcel$$2.readString();
            param$$0.name = field$$r3;
            disclaimer$$3 = param$$0;
            identityMap$$2.put(identity$$1, disclaimer$$3);
        }
        return disclaimer$$3;
    }

    @Override
    public Disclaimer getParcel() {
        return disclaimer$$0;
    }
}
