package me.proton.android.payment.billing.google.internal.model

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Signal emitted by the Google Play Billing SDK when a purchase flow
 * completes, fails, or is cancelled.
 *
 * Internal to the Google Play Billing adapter: it's a raw mirror of
 * what the BillingClient gives us via [com.android.billingclient.api.PurchasesUpdatedListener].
 * The domain equivalent is `me.proton.android.payment.billing.model.StorePurchaseUpdate`.
 */
internal data class GooglePlayPurchaseUpdate(
    val result: BillingResult,
    val purchases: List<Purchase>?
)
