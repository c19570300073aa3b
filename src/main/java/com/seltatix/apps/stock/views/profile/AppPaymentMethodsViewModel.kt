/*
 * Hands the injected payment repository to BaseViewModel through its getPaymentRepository
 * override.
 */
package com.seltatix.apps.stock.views.profile

import fg.BaseViewModel
import hg.PaymentRepository

class AppPaymentMethodsViewModel(private val paymentRepository: PaymentRepository) : BaseViewModel() {

    override fun getPaymentRepository(): PaymentRepository = paymentRepository
}
