/*
 * A way to buy a product: the base offer at the regular price, or a discounted one. The token
 * names the offer to the store when it is bought.
 */
package me.proton.android.payment.product.model

sealed interface Offer {

    val pricingPhases: List<PricingPhase>
    val tags: List<String>
    val token: String

    data class NonDiscounted(
        override val pricingPhases: List<PricingPhase>,
        override val tags: List<String>,
        override val token: String
    ) : Offer

    data class Discounted(
        override val pricingPhases: List<PricingPhase>,
        override val tags: List<String>,
        override val token: String
    ) : Offer
}
