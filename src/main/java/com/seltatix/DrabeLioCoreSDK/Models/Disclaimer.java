/*
 * Holds one store disclaimer in public fields, with read-only getters. It is marked for Parceler,
 * so it can travel inside Android parcels.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Map;

import org.parceler.Parcel;

/**
 * A store disclaimer shown on product screens: code, text, images by group name, and name.
 */
@Parcel
public class Disclaimer {
    public String code;
    public String disclaimer;
    public Map<String, String> images;
    public String name;

    public Disclaimer() {
    }

    /**
     * Keeps the given map itself, not a copy, so later changes the caller makes to it show through
     * getImages.
     */
    public Disclaimer(String code, String disclaimer, Map<String, String> images, String name) {
        this.code = code;
        this.disclaimer = disclaimer;
        this.images = images;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public Map<String, String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }
}
