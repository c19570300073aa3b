/*
 * Reads the wash product list once, at construction, from the WashFeaturesArgs parsed out of the
 * SavedStateHandle.
 */
package com.seltatix.apps.stock.views.wash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.seltatix.apps.stock.AppWashProduct

class WashFeaturesViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val products: List<AppWashProduct> =
        WashFeaturesArgs.fromSavedStateHandle(savedStateHandle).products.items
}
