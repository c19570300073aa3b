/*
 * Keeps the full List<AppWashProduct> type at runtime for Gson deserialization.
 */
package com.seltatix.apps.stock.utils

import com.google.gson.reflect.TypeToken
import com.seltatix.apps.stock.AppWashProduct

internal class WashProductListToken : TypeToken<List<AppWashProduct>>()
