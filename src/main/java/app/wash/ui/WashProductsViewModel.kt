/*
 * Reads the navigation arguments once at creation and exposes their product list.
 */
package app.wash.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class WashProductsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val args = WashProductsArgs.fromSavedStateHandle(savedStateHandle)

    val washCodes = args.products.products

}
