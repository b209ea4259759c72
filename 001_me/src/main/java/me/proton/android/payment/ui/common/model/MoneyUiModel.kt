/*
 * Pairs a raw amount with its formatted text and currency.
 */
package me.proton.android.payment.ui.common.model

data class MoneyUiModel(
    val amount: Long,
    val formattedAmount: String,
    val currency: String,
)
