package com.seltatix.apps.stock.views.fuel

/** The fuel screens' view model: FuelViewModel2 is the copy that is built (FuelViewModel.kt is another version). */
typealias FuelViewModel = FuelViewModel2
