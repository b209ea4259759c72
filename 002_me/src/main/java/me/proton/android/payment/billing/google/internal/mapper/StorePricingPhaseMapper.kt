/*
 * Converts Play Billing pricing phases into the app's StorePricingPhase model, copying every field
 * unchanged.
 */
package me.proton.android.payment.billing.google.internal.mapper

import com.android.billingclient.api.ProductDetails
import me.proton.android.payment.billing.model.StorePricingPhase

/**
 * priceAmountMicros stays in micro-units, so 4990000 still means 4.99 of the currency.
 */
internal fun ProductDetails.PricingPhase.toStorePricingPhase(): StorePricingPhase =
    StorePricingPhase(
        priceAmountMicros = priceAmountMicros,
        formattedPrice = formattedPrice,
        priceCurrencyCode = priceCurrencyCode,
        billingCycleCount = billingCycleCount,
        billingPeriod = billingPeriod
    )

/**
 * Keeps order and size; an empty list maps to an empty list.
 */
internal fun List<ProductDetails.PricingPhase>.toStorePricingPhases(): List<StorePricingPhase> =
    map { it.toStorePricingPhase() }

internal fun ProductDetails.PricingPhases.toStorePricingPhases(): List<StorePricingPhase> =
    pricingPhaseList.toStorePricingPhases()
