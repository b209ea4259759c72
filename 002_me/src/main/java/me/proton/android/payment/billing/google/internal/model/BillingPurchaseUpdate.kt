/*
 * Pairs one billing result with the purchases reported alongside it, which may be null.
 */
package me.proton.android.payment.billing.google.internal.model

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class BillingPurchaseUpdate(
    val result: BillingResult,
    val purchases: List<Purchase>?
)
