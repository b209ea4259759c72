/*
 * One pricing period of a store offer: its price, in micro-units of the currency, with the
 * store's formatted text, and how it recurs (a count of units such as one MONTH or two YEARs).
 */
package me.proton.android.payment.billing.model

/**
 * [recurrenceCount] is the number of billing cycles the period lasts; 0 means it recurs until the
 * subscription ends.
 */
data class StorePricingPeriod(
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val priceFormatted: String,
    val recurrenceCount: Int,
    val recurrenceDurationUnit: DurationUnit,
    val recurrenceDurationCount: Int
) {
    enum class DurationUnit { DAY, WEEK, MONTH, YEAR }
}
