/*
 * Maps billing period codes to UI periods; any other code, such as "P3M", gives null.
 */
package me.proton.android.payment.ui.product.mapper

import me.proton.android.payment.ui.product.model.PeriodUiModel

fun String.toPeriodUiModel(): PeriodUiModel? = when (this) {
    "P1M" -> PeriodUiModel.MONTHLY
    "P1Y" -> PeriodUiModel.YEARLY
    "P2Y" -> PeriodUiModel.BIENNIALLY
    else -> null
}
