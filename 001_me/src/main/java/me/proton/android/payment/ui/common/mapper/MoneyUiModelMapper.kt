/*
 * Copies a Money value into its UI model unchanged, keeping the preformatted amount alongside the
 * raw amount and the currency.
 */
package me.proton.android.payment.ui.common.mapper

import me.proton.android.payment.common.model.Money
import me.proton.android.payment.ui.common.model.MoneyUiModel

public fun Money.toMoneyUiModel(): MoneyUiModel =
    MoneyUiModel(
        amount = amount,
        formattedAmount = formattedAmount,
        currency = currency
    )
