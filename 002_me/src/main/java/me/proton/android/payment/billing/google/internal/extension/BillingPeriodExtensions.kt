/*
 * Parses Play's ISO-8601 billing periods of one unit, such as "P1W", "P1M" or "P2Y", into a
 * duration unit and a count. Anything else (an empty text, "P1Y6M", a count of 0) gives null.
 */
package me.proton.android.payment.billing.google.internal.extension

import me.proton.android.payment.billing.model.StorePricingPeriod

private val BILLING_PERIOD = Regex("P([1-9][0-9]*)([DWMY])")

internal fun String.toStorePricingDurationUnit(): StorePricingPeriod.DurationUnit? =
    when (BILLING_PERIOD.matchEntire(this)?.groupValues?.get(2)) {
        "D" -> StorePricingPeriod.DurationUnit.DAY
        "W" -> StorePricingPeriod.DurationUnit.WEEK
        "M" -> StorePricingPeriod.DurationUnit.MONTH
        "Y" -> StorePricingPeriod.DurationUnit.YEAR
        else -> null
    }

internal fun String.toStorePricingDurationCount(): Int? =
    BILLING_PERIOD.matchEntire(this)?.groupValues?.get(1)?.toIntOrNull()
