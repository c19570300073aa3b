/*
 * Holds one loyalty reward in private fields, each with a plain getter and setter. It is marked
 * for Parceler. LoyaltyReward$$Parcelable reaches these fields by their names through reflection
 * rather than through the accessors, so the field names form part of the parcel format.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A loyalty reward that can be applied to a basket.
 */
@Parcel
public class LoyaltyReward {
    /**
     * Renaming any of these fields breaks LoyaltyReward$$Parcelable, which looks them up by these
     * exact strings.
     */
    private long rewardId;
    private String reference;
    private String externalReference;
    private String name;
    private String description;
    private String imageUrl;
    private String metaData;

    public long getRewardId() {
        return rewardId;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }
}
