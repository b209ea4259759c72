/*
 * A store pricing phase as the store gives it, with its billing period still as its ISO-8601 text
 * (for example "P1M").
 */
package me.proton.android.payment.billing.model

data class StorePricingPhase(
    val priceAmountMicros: Long,
    val formattedPrice: String,
    val priceCurrencyCode: String,
    val billingCycleCount: Int,
    val billingPeriod: String
)
