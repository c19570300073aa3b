/*
 * Holds a wash code obtained from WashRepository and a loading flag, publishing each through a
 * read-only LiveData getter over a private holder that only fetchWashCode updates.
 */
package com.seltatix.apps.stock.views.wash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ap.a_2
import kotlinx.coroutines.e1_2
import kotlinx.coroutines.j_2
import wash.BasketTimeUtils
import wash.WashRepository

class WashCodeViewModel(private val washRepository: WashRepository) : ViewModel() {

    private val mutableResult = androidx.lifecycle.z_2<BasketTimeUtils>()
    val result: LiveData<BasketTimeUtils> get() = mutableResult

    private val mutableLoading = androidx.lifecycle.z_2<Boolean>(false)
    val loading: LiveData<Boolean> get() = mutableLoading

    fun fetchWashCode() {
        j_2.d(viewModelScope, e1_2.b()) {
            mutableLoading.m(true)
            try {
                val result = washRepository.getWashCode()
                mutableResult.m(result)
            } catch (exc: Throwable) {
                a_2.a.e(exc)
            } finally {
                mutableLoading.m(false)
            }
        }
    }
}
