/*
 * One way to buy a store product: the base plan (NonDiscounted) or a promotional offer on it
 * (Discounted). Both carry the store's tags, the token that a purchase names, and the pricing
 * periods in the order that they apply.
 */
package me.proton.android.payment.billing.model

sealed interface StoreOffer {
    val offerTags: List<String>
    val offerToken: String
    val pricingPeriods: List<StorePricingPeriod>

    data class NonDiscounted(
        override val offerTags: List<String>,
        override val offerToken: String,
        override val pricingPeriods: List<StorePricingPeriod>
    ) : StoreOffer

    data class Discounted(
        override val offerTags: List<String>,
        override val offerToken: String,
        override val pricingPeriods: List<StorePricingPeriod>
    ) : StoreOffer
}
