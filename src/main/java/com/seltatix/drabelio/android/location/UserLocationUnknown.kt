package com.seltatix.drabelio.android.location

/**
 * The user's location can't be had: no Play Services, no location permission or location mode off.
 */
class UserLocationUnknown : Exception("User location unknown")
