/*
 * Describes one related person passed in the userRelation list of UpdateUserRequest.create. Every
 * field is optional: strings default to null, id defaults to 0, and birthday is a plain string.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class UserRelations(
    @SerializedName("relation")
    val relation: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("id")
    val id: Int = 0
)
