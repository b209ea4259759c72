/*
 * Lists the billing periods the UI can show; stringRes gives each one its label string resource,
 * and its when must stay exhaustive, so a new constant needs a label.
 */
package me.proton.android.payment.ui.product.model

import androidx.annotation.StringRes
import me.proton.android.payment.ui.R

enum class PeriodUiModel {
    MONTHLY,
    YEARLY,
    BIENNIALLY;

    @get:StringRes
    val stringRes: Int
        get() = when (this) {
            MONTHLY -> R.string.pricing_phase_period_monthly
            YEARLY -> R.string.pricing_phase_period_yearly
            BIENNIALLY -> R.string.pricing_phase_period_biennially
        }
}
