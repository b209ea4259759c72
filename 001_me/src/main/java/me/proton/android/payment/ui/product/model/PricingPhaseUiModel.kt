/*
 * Holds one price step of an offer; period is null when the source period code is not recognised.
 */
package me.proton.android.payment.ui.product.model

import me.proton.android.payment.ui.common.model.MoneyUiModel

data class PricingPhaseUiModel(
    val price: MoneyUiModel,
    val cycle: Int,
    val period: PeriodUiModel?,
)
