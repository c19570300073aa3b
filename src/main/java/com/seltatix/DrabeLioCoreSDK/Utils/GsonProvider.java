/*
 * Lazily builds one shared Gson that formats dates as yyyy-MM-dd'T'HH:mm:ssZZZZZ; the field is
 * public, so callers can replace it.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonProvider {

  public static Gson gson;

  public static Gson getGson() {
    if (null == gson) {
      gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").create();
    }
    return gson;
  }
}
