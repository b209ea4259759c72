/*
 * Converts Google Play pricing phases into StorePricingPeriod values by parsing each phase's
 * billingPeriod string into a duration unit and a duration count with the extension functions. The
 * list overload and the PricingPhases overload both run through the single-phase mapper, so the
 * result can be shorter than the input.
 */
package me.proton.android.payment.billing.google.internal.mapper

import com.android.billingclient.api.ProductDetails
import me.proton.android.payment.billing.google.internal.extension.toStorePricingDurationCount
import me.proton.android.payment.billing.google.internal.extension.toStorePricingDurationUnit
import me.proton.android.payment.billing.model.StorePricingPeriod

// Phases whose billing period cannot be parsed are mapped to null.
internal fun ProductDetails.PricingPhase.toStorePricingPeriod(): StorePricingPeriod? {
    val durationUnit = this.billingPeriod.toStorePricingDurationUnit()
    val durationCount = this.billingPeriod.toStorePricingDurationCount()

    // Both parsed parts must be present, because a period with a unit but no count, or the
    // reverse, cannot describe a recurrence.
    return if (durationUnit == null || durationCount == null) {
        null
    } else {
        StorePricingPeriod(
            priceAmountMicros = this.priceAmountMicros,
            priceCurrencyCode = this.priceCurrencyCode,
            priceFormatted = this.formattedPrice,
            recurrenceCount = this.billingCycleCount,
            recurrenceDurationUnit = durationUnit,
            recurrenceDurationCount = durationCount
        )
    }
}

/**
 * mapNotNull keeps the order of the surviving phases, so a trial phase followed by a recurring
 * phase stays in that order.
 */
internal fun List<ProductDetails.PricingPhase>.toStorePricingPeriods() =
    mapNotNull { it.toStorePricingPeriod() }

internal fun ProductDetails.PricingPhases.toStorePricingPeriods() =
    pricingPhaseList.toStorePricingPeriods()
