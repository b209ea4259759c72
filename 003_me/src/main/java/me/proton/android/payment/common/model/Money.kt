/*
 * An amount in the currency's smallest unit (cents), with the store's formatted text for it.
 */
package me.proton.android.payment.common.model

data class Money(
    val amount: Long,
    val formattedAmount: String,
    val currency: String
)
