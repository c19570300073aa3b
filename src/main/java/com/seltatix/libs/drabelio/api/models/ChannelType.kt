package com.seltatix.libs.drabelio.api.models

/**
 * Channel type constants
 */
object ChannelType {
    /**
     * String value of the same type as AltriaEventRequest.channelType.
     */
    const val APP = "APP"
}
