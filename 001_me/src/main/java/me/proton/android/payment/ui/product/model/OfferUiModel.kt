/*
 * Models a UI offer as two variants that share pricing phases, tags and token, so callers can read
 * those fields without checking which variant they hold.
 */
package me.proton.android.payment.ui.product.model

sealed interface OfferUiModel {

    val pricingPhases: List<PricingPhaseUiModel>
    val tags: List<String>
    val token: String

    data class NonDiscounted(
        override val pricingPhases: List<PricingPhaseUiModel>,
        override val tags: List<String>,
        override val token: String
    ) : OfferUiModel

    data class Discounted(
        override val pricingPhases: List<PricingPhaseUiModel>,
        override val tags: List<String>,
        override val token: String
    ) : OfferUiModel

}
