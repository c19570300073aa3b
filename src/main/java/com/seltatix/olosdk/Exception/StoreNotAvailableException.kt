package com.seltatix.olosdk.Exception

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Store

/**
 * Exception handling store not available error
 */
class StoreNotAvailableException(val store: Store) : DrabeLioException()
