/*
 * Unchecked exception with an optional message, empty by default, and an optional cause.
 */
package com.seltatix.apps.stock.di

class CanNotObtainPushTokenException(message: String = "", cause: Exception? = null) :
    RuntimeException(message, cause)
