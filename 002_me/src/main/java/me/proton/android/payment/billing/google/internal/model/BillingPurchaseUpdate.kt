/*
 * Pairs one billing result with the purchases reported alongside it, which may be null.
 */
package me.proton.android.payment.billing.google.internal.model

internal typealias BillingPurchaseUpdate = GooglePlayPurchaseUpdate
