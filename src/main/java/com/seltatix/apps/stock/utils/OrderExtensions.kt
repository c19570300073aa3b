/*
 * Reads externalSourceId from the session's extra profile, giving null when that profile is
 * absent.
 */
package com.seltatix.apps.stock.utils

import app.session.UserSession

fun UserSession.getOrderIdOrNull() = userProfileExtra()?.externalSourceId
