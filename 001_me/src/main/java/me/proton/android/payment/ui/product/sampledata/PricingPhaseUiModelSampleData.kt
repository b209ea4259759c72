/*
 * Builds sample PricingPhaseUiModel values whose price defaults to the single money sample, so
 * every phase shares one price.
 */
package me.proton.android.payment.ui.product.sampledata

import me.proton.android.payment.ui.common.model.MoneyUiModel
import me.proton.android.payment.ui.product.model.PeriodUiModel
import me.proton.android.payment.ui.product.model.PricingPhaseUiModel

object PricingPhaseUiModelSampleData {
    val single = create()

    /**
     * Monthly with cycle 1, yearly with cycle 12 and biennial with cycle 24, all at the same
     * default price.
     */
    val many = listOf(
        create(),
        create(cycle = 12, period = PeriodUiModel.YEARLY),
        create(cycle = 24, period = PeriodUiModel.BIENNIALLY)
    )

    fun create(
        price: MoneyUiModel = MoneyUiModelSampleData.single,
        cycle: Int = 1,
        period: PeriodUiModel = PeriodUiModel.MONTHLY
    ) = PricingPhaseUiModel(
        price = price,
        cycle = cycle,
        period = period
    )
}
