/*
 * Marker exception that carries no data beyond its DrabeLioException base type.
 */
package com.seltatix.stock.core.kount

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException

class KountSessionException : DrabeLioException() {
}
