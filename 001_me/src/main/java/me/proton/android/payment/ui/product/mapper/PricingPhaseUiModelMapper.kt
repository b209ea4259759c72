/*
 * Builds UI pricing phases from domain ones: the price goes through the money mapper, the cycle
 * passes unchanged, and the period string becomes a nullable PeriodUiModel.
 */
package me.proton.android.payment.ui.product.mapper

import me.proton.android.payment.product.model.PricingPhase
import me.proton.android.payment.ui.common.mapper.toMoneyUiModel
import me.proton.android.payment.ui.product.model.PricingPhaseUiModel

fun PricingPhase.toPricingPhaseUiModel(): PricingPhaseUiModel = PricingPhaseUiModel(
    price = price.toMoneyUiModel(),
    cycle = cycle,
    period = period.toPeriodUiModel()
)

fun List<PricingPhase>.toPricingPhaseUiModels(): List<PricingPhaseUiModel> = map { it.toPricingPhaseUiModel() }
