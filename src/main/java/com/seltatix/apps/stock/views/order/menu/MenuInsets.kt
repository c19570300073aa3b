package com.seltatix.apps.stock.views.order.menu

import app.map.MapBounds
import app.map.expandRegion

// Expands the bounds by a margin of 0.03 in both directions.
fun MapBounds.expandBounds() = expandRegion(0.03, 0.03)
