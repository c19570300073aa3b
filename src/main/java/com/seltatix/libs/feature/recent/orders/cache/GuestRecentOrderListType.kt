/*
 * Captures the generic list type that Gson needs to deserialize stored guest orders.
 */
package com.seltatix.libs.feature.recent.orders.cache

import com.google.gson.reflect.TypeToken

class GuestRecentOrderListType : TypeToken<ArrayList<GuestRecentOrderData>>()
