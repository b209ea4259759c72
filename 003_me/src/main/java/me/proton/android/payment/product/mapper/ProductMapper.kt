/*
 * Turns the store's products into the products on offer: each offer keeps its variant, tags and
 * token, and each pricing period becomes a pricing phase with its price in cents, its cycle in
 * months and its period as an ISO-8601 code.
 */
package me.proton.android.payment.product.mapper

import me.proton.android.payment.billing.model.StoreOffer
import me.proton.android.payment.billing.model.StorePricingPeriod
import me.proton.android.payment.billing.model.StorePricingPeriod.DurationUnit
import me.proton.android.payment.billing.model.StoreProduct
import me.proton.android.payment.common.model.Entitlement
import me.proton.android.payment.common.model.Money
import me.proton.android.payment.product.model.Offer
import me.proton.android.payment.product.model.PricingPhase
import me.proton.android.payment.product.model.Product

/** Micro-units of a currency in one cent. */
private const val MICROS_PER_CENT = 10_000L

private const val MONTHS_PER_YEAR = 12

internal fun StoreProduct.toProduct(entitlements: List<Entitlement>): Product = Product(
    id = productId,
    title = productName,
    description = productDescription,
    offers = offers.map { it.toOffer() },
    entitlements = entitlements
)

internal fun StoreOffer.toOffer(): Offer {
    val phases = pricingPeriods.map { it.toPricingPhase() }
    return when (this) {
        is StoreOffer.NonDiscounted -> Offer.NonDiscounted(phases, offerTags, offerToken)
        is StoreOffer.Discounted -> Offer.Discounted(phases, offerTags, offerToken)
    }
}

/**
 * A period of days or weeks lasts no whole month, so its cycle is 0.
 */
internal fun StorePricingPeriod.toPricingPhase(): PricingPhase = PricingPhase(
    price = Money(
        amount = priceAmountMicros / MICROS_PER_CENT,
        formattedAmount = priceFormatted,
        currency = priceCurrencyCode
    ),
    cycle = when (recurrenceDurationUnit) {
        DurationUnit.MONTH -> recurrenceDurationCount
        DurationUnit.YEAR -> recurrenceDurationCount * MONTHS_PER_YEAR
        DurationUnit.DAY, DurationUnit.WEEK -> 0
    },
    period = "P$recurrenceDurationCount${recurrenceDurationUnit.name.first()}"
)
