/*
 * Two-value enumeration that tells an identity provider sign-in from a refresh.
 */
package com.seltatix.drabelio.sdk.p97.model.user

enum class P97IdentityProviderMethod {
    SIGN_IN,
    REFRESH
}
