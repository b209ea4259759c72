/*
 * Supplies sample MoneyUiModel values built from fixed defaults.
 */
package me.proton.android.payment.ui.product.sampledata

import me.proton.android.payment.ui.common.model.MoneyUiModel

object MoneyUiModelSampleData {
    val single = create()

    /**
     * formattedAmount is not computed from amount, so overriding only amount keeps the text "12.34
     * CHF".
     */
    fun create(
        amount: Long = 1234,
        formattedAmount: String = "12.34 CHF",
        currency: String = "CHF"
    ) = MoneyUiModel(
        amount = amount,
        formattedAmount = formattedAmount,
        currency = currency
    )
}
