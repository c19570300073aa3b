package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cross-sell reply for a basket: the chain product ids the menu should recommend, read from
 * its "productIds" array (empty when the key is missing).
 */
public class ProductEvent {
    private final List<Long> productIds = new ArrayList<>();

    public ProductEvent(JSONObject json) {
        JSONArray ids = json != null ? json.optJSONArray("productIds") : null;
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                productIds.add(ids.optLong(i));
            }
        }
    }

    public List<Long> get() {
        return productIds;
    }
}
