/*
 * Payment-validation payload class with no fields or members.
 */
package com.seltatix.libs.drabelio.api.models

class WashValidatePaymentData
