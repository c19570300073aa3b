/*
 * Loads the wash product list from the bundled wash_products.json asset. readAssetFile returns the
 * file as UTF-8 text, or null after logging an I/O failure. loadWashProducts parses that text with
 * Gson into a list, and returns an empty list when the text is null or anything it does throws.
 */
package com.seltatix.apps.stock.utils

import android.content.Context
import com.google.gson.Gson
import com.seltatix.apps.stock.AppWashProduct
import logging.Logger
import java.io.IOException
import java.nio.charset.Charset

object WashProductLoader {
    private var gson = Gson()

    fun readAssetFile(context: Context, fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            Logger.logFailure(ex, "Failed to load JSON from assets")
            null
        }
    }

    fun loadWashProducts(context: Context): List<AppWashProduct> {
        try {
            val jsonString = readAssetFile(context, "wash_products.json")

            // A null string skips this block, so the method falls through to the empty list below
            // instead of returning here.
            jsonString?.let {
                val listType = WashProductListToken().type
                return gson.fromJson(jsonString, listType)
            }
        } catch (e: Throwable) {
            Logger.logError(e)
        }
        return emptyList()
    }
}
