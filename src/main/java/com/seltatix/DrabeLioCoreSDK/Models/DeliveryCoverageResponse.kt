/*
 * Reads a delivery flag and optional message from a JSON object; only the flag is exposed, and a
 * missing message stays empty.
 */
package com.seltatix.DrabeLioCoreSDK.Models

import org.json.JSONObject

class DeliveryCoverageResponse() {
    private var canDeliver = false
    private var message: String = ""

    constructor(jsonObj: JSONObject) : this() {
        // getBoolean throws JSONException when "candeliver" is absent or not boolean-like.
        this.canDeliver= jsonObj.getBoolean("candeliver")
        if(jsonObj.has("message")){
            this.message = jsonObj.getString("message")
        }

    }

    fun getCanDeliver(): Boolean {
        return canDeliver
    }
}
