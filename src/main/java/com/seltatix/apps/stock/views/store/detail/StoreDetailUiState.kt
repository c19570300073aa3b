/*
 * Defines the store detail screen's states as a sealed hierarchy: idle, content, empty and closed,
 * plus failure states. Each failure state carries either its throwable or the criteria that
 * matched no store.
 */
package com.seltatix.apps.stock.views.store.detail

import app.location2.UserSessionProperty as StoreCriteria

sealed class StoreDetailUiState {
    object Idle : StoreDetailUiState()
    sealed class Content : StoreDetailUiState()

    object Empty : StoreDetailUiState()
    object Closed : StoreDetailUiState()
    data class FailedToFindStore(val throwable: Throwable) : StoreDetailUiState()
    data class FailedToLoadStoreHours(val throwable: Throwable) : StoreDetailUiState()
    data class CanNotFindStore(val storeCriteria: StoreCriteria) : StoreDetailUiState()
    data class GenericException(val throwable: Throwable) : StoreDetailUiState()
}
