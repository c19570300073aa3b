/*
 * Tests URIs by substring and maps tile resource ids to their icon resource ids. Three primary
 * tiles share one icon, four secondary tiles share another, and the tertiary tile has its own.
 */
package com.seltatix.apps.stock.views.dashboard

import android.net.Uri
import app.resources2.ResourceIds

/**
 * Matches "rewards" anywhere in the full URI string, including host, path and query.
 */
fun Uri.isRewardsUri() = toString().contains("rewards")

fun Uri.isProfileUri() = toString().contains("myprofile")

/**
 * A tile id that is not listed here gives null on lookup.
 */
val tileIcons: Map<Int, Int> = mapOf(
    ResourceIds.firstPrimaryTile to ResourceIds.primaryTileIcon,
    ResourceIds.secondPrimaryTile to ResourceIds.primaryTileIcon,
    ResourceIds.thirdPrimaryTile to ResourceIds.primaryTileIcon,
    ResourceIds.firstSecondaryTile to ResourceIds.secondaryTileIcon,
    ResourceIds.secondSecondaryTile to ResourceIds.secondaryTileIcon,
    ResourceIds.thirdSecondaryTile to ResourceIds.secondaryTileIcon,
    ResourceIds.fourthSecondaryTile to ResourceIds.secondaryTileIcon,
    ResourceIds.tertiaryTile to ResourceIds.tertiaryTileIcon
)
