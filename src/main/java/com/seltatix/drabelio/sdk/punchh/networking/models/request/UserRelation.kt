/*
 * Describes one related person by relation and name, with an optional client value; relation and
 * name cannot be null.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class UserRelation(
    @SerializedName("client")
    val client: String?,
    @SerializedName("relation")
    val relation: String,
    @SerializedName("name")
    val name: String
)
