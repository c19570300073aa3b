/*
 * Lets a NewsItem be placed in an Android Parcel and rebuilt from it, going through its getters
 * and setters rather than its fields. write sends an identity key, then createdAt, userSurveyId,
 * kind, imageUrl, newsItemId, message, readAt and title, and read consumes them in exactly that
 * order into a new NewsItem. The IdentityCollection passed through both means a second occurrence
 * of the same instance in one pass costs only its key.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class NewsItem$$Parcelable
        implements Parcelable, ParcelWrapper<NewsItem>
{

    private NewsItem newsItem$$0;
    public static final Parcelable.Creator<NewsItem$$Parcelable> CREATOR = new Parcelable.Creator<NewsItem$$Parcelable>() {


        @Override
        public NewsItem$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new NewsItem$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public NewsItem$$Parcelable[] newArray(int size) {
            return new NewsItem$$Parcelable[size] ;
        }

    }
    ;

    public NewsItem$$Parcelable(NewsItem newsItem$$2) {
        newsItem$$0 = newsItem$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(newsItem$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(NewsItem newsItem$$1, Parcel parcel$$3, int flags, IdentityCollection parcelIdentityMap$$1) {
        // -1 means the item has not been written yet in this pass; otherwise only its earlier key
        // goes out.
        int identity = parcelIdentityMap$$1.getKey(newsItem$$1);
        if(identity != -1)
        {
            parcel$$3.writeInt(identity);
        }
        else
        {
            parcel$$3.writeInt(parcelIdentityMap$$1.put(newsItem$$1));
            // Dates go through Java serialization, and read casts each result back to Date, so
            // both date fields must stay Serializable values in this position.
            parcel$$3.writeSerializable(newsItem$$1.getCreatedAt());
            parcel$$3.writeString(newsItem$$1.getUserSurveyId());
            parcel$$3.writeString(newsItem$$1.getKind());
            parcel$$3.writeString(newsItem$$1.getImageUrl());
            parcel$$3.writeInt(newsItem$$1.getNewsItemId());
            parcel$$3.writeString(newsItem$$1.getMessage());
            parcel$$3.writeSerializable(newsItem$$1.getReadAt());
            parcel$$3.writeString(newsItem$$1.getTitle());
        }
    }

    public static NewsItem read(Parcel parcel$$4, IdentityCollection parcelIdentityMap$$0) {
        int identity = parcel$$4.readInt();
        NewsItem newsItem$$0;
        if (parcelIdentityMap$$0.containsKey(identity)) {
            // Throws when the key belongs to an item that is reserved but whose reading has not
            // completed.
            if(parcelIdentityMap$$0.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            newsItem$$0 = ((NewsItem) parcelIdentityMap$$0.get(identity));
        }
        else
        {
            // The new item is registered under a reserved id before its fields are read, and under
            // the key from the stream after they are all set.
            int newId = parcelIdentityMap$$0.reserve();
            NewsItem param$$1;

            param$$1 = new NewsItem();
            parcelIdentityMap$$0.put(newId, param$$1);
            param$$1.setCreatedAt((Date) parcel$$4.readSerializable());
            param$$1.setUserSurveyId(parcel$$4.readString());
            param$$1.setKind(parcel$$4.readString());
            param$$1.setImageUrl(parcel$$4.readString());
            param$$1.setNewsItemId(parcel$$4.readInt());
            param$$1.setMessage(parcel$$4.readString());
            param$$1.setReadAt((Date) parcel$$4.readSerializable());
            param$$1.setTitle(parcel$$4.readString());
            newsItem$$0 = param$$1;

            parcelIdentityMap$$0.put(identity,newsItem$$0);
        }
        return newsItem$$0;
    }

    @Override
    public NewsItem getParcel() {
        return newsItem$$0;
    }
}
